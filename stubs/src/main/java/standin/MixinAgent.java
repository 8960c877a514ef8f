// Stand-in host: Java agent that applies the mod's Mixin configs in a plain JVM.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.ClassInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** {@code -javaagent:stubs.jar=a.mixins.json,b.mixins.json} applies those Mixin configs as classes load. */
public final class MixinAgent {
    /** Each mixed-in class (dotted name), in load order, to the names of the mixin classes applied to it. */
    public static final Map<String, Set<String>> APPLIED = Collections.synchronizedMap(new LinkedHashMap<>());

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        // ClassInfo.getAppliedMixins() is only filled on the mixin's own ClassInfo, so read the target's mixins.
        Field targeting = ClassInfo.class.getDeclaredField("mixins");
        targeting.setAccessible(true);
        MixinBootstrap.init();
        for (String config : args.split(",")) {
            Mixins.addConfiguration(config.trim());
        }
        MixinService.phaseConsumer.accept(Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                if (name == null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")
                        || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
                    return null;
                }
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    ClassInfo info = ClassInfo.fromCache(name);
                    Set<String> mixins = new TreeSet<>();
                    for (Object mixin : info == null ? Set.of() : (Set<?>) targeting.get(info)) {
                        mixins.add(((IMixinInfo) mixin).getClassName());
                    }
                    if (!mixins.isEmpty()) {
                        APPLIED.put(dotted, mixins);
                    }
                    return out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return new byte[1];
                }
            }
        });
    }
}
