/*
 * Stands in for the game's RecipeManager: holds the server's recipes, loads the recipe files that
 * data packs ship, and finds the recipe for a crafting grid as a crafting table asks.
 */
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public final class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void add(RecipeHolder<?> holder) {
        recipes.add(holder);
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return Collections.unmodifiableList(recipes);
    }

    /** The first crafting recipe whose matches accepts the grid. */
    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.stream()
                .map(RecipeHolder::value)
                .filter(recipe -> recipe instanceof CraftingRecipe crafting && crafting.matches(input, level))
                .map(CraftingRecipe.class::cast)
                .findFirst();
    }

    /**
     * Loads each data/namespace/recipe/name.json below the data folder as namespace:name, decoded
     * by the serializer that its "type" names.
     */
    public void load(Path data) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(file -> file.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            Path relative = data.relativize(file);
            if (relative.getNameCount() != 3 || !relative.getName(1).toString().equals("recipe")) {
                continue;
            }
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            Identifier type = Identifier.parse(json.get("type").getAsString());
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(type);
            if (serializer == null) {
                throw new IllegalStateException("Unknown recipe type " + type + " in " + file);
            }
            String name = relative.getFileName().toString().replaceFirst("\\.json$", "");
            add(new RecipeHolder<>(new Identifier(relative.getName(0).toString(), name),
                    serializer.codec().decode(json)));
        }
    }
}
