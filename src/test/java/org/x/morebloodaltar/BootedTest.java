package org.x.morebloodaltar;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;

import standin.Host;

/**
 * Boots the stand-in host once for all tests, with the test data pack.
 */
public abstract class BootedTest {
    @BeforeAll
    public static void boot() throws Exception {
        Host.boot(Path.of("src/test/pack"));
    }
}
