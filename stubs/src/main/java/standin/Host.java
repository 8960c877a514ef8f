// Stand-in host: boots the mods on the classpath as Forge would, loads their data, and plays the game's part.
package standin;

import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import java.io.*;
import java.lang.annotation.Annotation;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.regex.*;
import java.util.stream.Stream;
import org.objectweb.asm.*;
import org.slf4j.*;
import org.spongepowered.asm.mixin.Mixin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.Jei;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import wayoftime.bloodmagic.common.tile.TileAltar;

public class Host {
    private static final Logger LOGGER = LoggerFactory.getLogger(Host.class);
    /** The mods' and data packs' files but classes, by path, e.g. "data/ns/recipes/a.json". */
    public static final Map<String, Path> FILES = new TreeMap<>();
    /** The mods' class names by annotation, read without loading the classes. */
    private static final Map<String, List<String>> ANNOTATED = new HashMap<>();
    /** The mixins' targets, loaded at the end of the boot. */
    private static final List<String> MIXIN_TARGETS = new ArrayList<>();
    public static MinecraftServer server;
    public static Jei jei;

    /** Boots with the data pack folders given, and prints what got loaded. */
    public static void main(String[] args) throws Exception {
        boot(Stream.of(args).map(Path::of).toArray(Path[]::new));
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Recipe types: " + ForgeRegistries.RECIPE_TYPES.getKeys());
        System.out.println("Recipes: " + server.level.m_7465_().getRecipes().stream().map(Recipe::m_6423_).toList());
        MixinAgent.APPLIED.forEach((target, mixins) -> System.out.println("Mixed into " + target + ": " + mixins));
    }

    /** Boots the mods (classpath entries with META-INF/mods.toml) and the game, once. */
    public static synchronized void boot(Path... dataPacks) throws Exception {
        if (server != null) return;
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (Files.isRegularFile(root)) root = FileSystems.newFileSystem(root).getPath("/");
            if (Files.exists(root.resolve("META-INF/mods.toml"))) index(root);
        }
        for (Path pack : dataPacks) index(pack);
        FILES.forEach((path, file) -> {
            if (path.matches("assets/[^/]+/lang/en_us\\.json")) {
                json(file).entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
        });

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> mod : annotated(Mod.class)) mod.getConstructor().newInstance();
        for (Class<?> subscriber : annotated(Mod.EventBusSubscriber.class)) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(info.value()).contains(Dist.CLIENT)) {
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Only these four registries get a RegisterEvent, in this order; Forge fires it for every
        // registry, so entries for any other registry are never registered here.
        Stream.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.RECIPE_SERIALIZERS,
                ForgeRegistries.RECIPE_TYPES).forEach(registry -> modBus.post(new RegisterEvent(registry)));
        // The setup events fire in turn on this thread, where Forge runs each mod's setup in
        // parallel.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        server = new MinecraftServer();
        // Recipe "conditions" are not checked, so every recipe whose type is known loads; Forge
        // skips a recipe whose conditions fail.
        forEachFile("data/([^/]+)/recipes/(.+)\\.json", (id, file) -> {
            JsonObject json = json(file);
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type " + json.get("type"));
            server.level.m_7465_().add(serializer.m_6729_(id, json));
        });
        forEachFile("data/([^/]+)/advancements/(.+)\\.json", (id, file) ->
                server.m_129889_().add(new Advancement(id, json(file).getAsJsonObject("criteria").keySet())));

        ClientLevel client = new ClientLevel();
        server.level.m_7465_().getRecipes().forEach(recipe -> client.m_7465_().add(sync(recipe)));
        Minecraft.m_91087_().f_91073_ = client;
        jei = new Jei(annotated(JeiPlugin.class));
        for (String target : MIXIN_TARGETS) Class.forName(target);
    }

    private static void index(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String path = root.relativize(file).toString().replace(File.separatorChar, '/');
                if (!path.endsWith(".class")) {
                    FILES.put(path, file);
                    continue;
                }
                String name = path.substring(0, path.length() - 6).replace('/', '.');
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        ANNOTATED.computeIfAbsent(descriptor, d -> new ArrayList<>()).add(name);
                        return !descriptor.equals(Type.getDescriptor(Mixin.class)) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public AnnotationVisitor visitArray(String key) {
                                return this;
                            }

                            @Override
                            public void visit(String key, Object value) {
                                if (value instanceof Type target) MIXIN_TARGETS.add(target.getClassName());
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
    }

    private static List<Class<?>> annotated(Class<? extends Annotation> annotation) throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : ANNOTATED.getOrDefault(Type.getDescriptor(annotation), List.of())) classes.add(Class.forName(name));
        return classes;
    }

    /** Loads each file that matches, with the id its path gives; a failure is logged and skipped. */
    private static void forEachFile(String pattern, BiConsumer<ResourceLocation, Path> loader) {
        FILES.forEach((path, file) -> {
            Matcher m = Pattern.compile(pattern).matcher(path);
            if (!m.matches()) return;
            ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
            try {
                loader.accept(id, file);
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't load {}: {}", id, e.toString());
            }
        });
    }

    /** The recipe as the client reads what the server sends. */
    @SuppressWarnings("unchecked")
    private static Recipe<?> sync(Recipe<?> recipe) {
        RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) recipe.m_7707_();
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        serializer.m_6178_(buffer, recipe);
        return serializer.m_8005_(recipe.m_6423_(), buffer);
    }

    public static JsonObject json(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A player standing in the server level. */
    public static ServerPlayer player(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, x, y, z, new GameProfile(UUID.randomUUID(), name));
        server.level.entities.add(player);
        return player;
    }

    /** The player right-clicks with the stack in the main hand, on the server. */
    public static void use(Player player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(server.level, player, InteractionHand.MAIN_HAND);
    }

    /** The tooltip as the client builds it: the name, the item's own lines, then the tooltip event's. */
    public static List<String> tooltip(ItemStack stack, boolean advanced) {
        List<Component> lines = new ArrayList<>();
        // The name key is built from the registry id as item.<namespace>.<path>, where the game
        // asks the item for its description id, which block items and overrides change.
        lines.add(Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().replace(':', '.')));
        stack.m_41720_().m_7373_(stack, Minecraft.m_91087_().f_91073_, lines, () -> advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines.stream().map(Component::getString).toList();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.level.tick();
            Minecraft.m_91087_().f_91073_.tick();
        }
    }

    /** A Blood Altar placed in the server level, ticking with it. */
    public static TileAltar placeAltar(BlockPos pos) {
        TileAltar altar = new TileAltar(server.level, pos);
        server.level.blockEntities.add(altar);
        return altar;
    }

    /** The player picks up the stack from where it stands. */
    public static void pickUp(Player player, ItemStack stack) {
        ItemEntity item = new ItemEntity(player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
        // Only the pickup event is posted; nothing moves into the player's inventory as the game's
        // pickup would.
        MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, item));
    }
}
