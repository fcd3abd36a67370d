/*
 * Stands in for Mojang's codec library: a MapCodec here only decodes a recipe file's JSON object
 * into a value, which is all the stand-in recipe manager asks of it.
 */
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;
import java.util.function.Supplier;

public final class MapCodec<A> {
    private final Function<JsonObject, A> decoder;

    private MapCodec(Function<JsonObject, A> decoder) {
        this.decoder = decoder;
    }

    /** A codec with no fields: every decode gives a fresh value from the supplier. */
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>(json -> value.get());
    }

    public A decode(JsonObject json) {
        return decoder.apply(json);
    }
}
