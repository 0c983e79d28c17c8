package com.apollographql.apollo.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars. Long is read and written by the runtime's built-in java.lang.Long
 * adapter, so the untyped (Object) values in the operations are Long instances.
 */
public enum CustomType implements ScalarType {
  LONG {
    @Override
    public String typeName() {
      return "Long";
    }

    @Override
    public String className() {
      return "java.lang.Long";
    }
  }
}
