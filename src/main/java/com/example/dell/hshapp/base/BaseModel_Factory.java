/*
 * Single-instance enum factory for BaseModel.
 */
package com.example.dell.hshapp.base;

import dagger.internal.Factory;

public enum BaseModel_Factory implements Factory<BaseModel> {
    INSTANCE;

    /**
     * Builds a new BaseModel on every call; only the factory itself is shared.
     */
    @Override
    public BaseModel get() {
        return new BaseModel();
    }

    public static Factory<BaseModel> create() {
        return INSTANCE;
    }
}
