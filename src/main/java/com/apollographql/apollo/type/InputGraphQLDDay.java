/*
 * Holds an immutable set of optional input fields for one GraphQL input object and writes them out
 * through Apollo's input field marshaller. Each field sits in an Input wrapper, so the object can
 * tell a field that was never set from one set to null. The nested Builder starts every field as
 * absent, callers set the ones they need, and build() fixes them in the outer class. marshaller()
 * later visits the fields in a fixed order and writes only the defined ones, while hashCode() and
 * equals() work on the wrappers themselves and the hash is cached after first use.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Final, so the instanceof test in equals() admits only this exact type; because the constructor
 * is package-private, outside code gets instances through builder().
 */
@SuppressWarnings("unused")
public final class InputGraphQLDDay implements InputType {
  /**
   * Each of the eight wrappers must be non-null: an unset field holds an absent Input, not a null
   * reference, and hashCode(), equals() and the marshaller all dereference these fields without
   * checks.
   */
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<Integer> dateInt;

  private final Input<String> name;

  private final Input<Boolean> archived;

  /**
   * Typed as Object because it is written through writeCustom tagged CustomType.LONG rather than
   * through a typed writer method; updatedAt is handled the same way.
   */
  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Set only after $hashCode has been stored, so a thread that reads true also sees the cached
   * value; both fields are transient and are not serialized.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Stores the wrappers without null checks; the Builder supplies absent defaults and rejects null
   * wrappers, which is what keeps the non-null rule.
   */
  InputGraphQLDDay(Input<String> id, Input<String> userId, Input<Integer> localId,
      Input<Integer> dateInt, Input<String> name, Input<Boolean> archived, Input<Object> createdAt,
      Input<Object> updatedAt) {
    this.id = id;
    this.userId = userId;
    this.localId = localId;
    this.dateInt = dateInt;
    this.name = name;
    this.archived = archived;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  /**
   * Accessors unwrap the value only, so a field that was never set and one set to null both read
   * as null; only the marshaller looks at the defined flag.
   */
  public String id() {
    return this.id.value;
  }

  public String userId() {
    return this.userId.value;
  }

  public Integer localId() {
    return this.localId.value;
  }

  public Integer dateInt() {
    return this.dateInt.value;
  }

  public String name() {
    return this.name.value;
  }

  public Boolean archived() {
    return this.archived.value;
  }

  /**
   * 생성일
   */
  public Object createdAt() {
    return this.createdAt.value;
  }

  /**
   * 수정일
   */
  public Object updatedAt() {
    return this.updatedAt.value;
  }

  /**
   * Each call returns a fresh Builder with all eight fields absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new marshaller on each call; it reads the final fields when marshal runs, so
   * repeated calls write the same fields in the same order.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field is left out of the output entirely, while a defined field is passed
        // to the writer even when its value is null.
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        if (userId.defined) {
          writer.writeString("userId", userId.value);
        }
        if (localId.defined) {
          writer.writeInt("localId", localId.value);
        }
        if (dateInt.defined) {
          writer.writeInt("dateInt", dateInt.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (archived.defined) {
          writer.writeBoolean("archived", archived.value);
        }
        // The value goes to the writer unchanged, null included, tagged with CustomType.LONG for
        // the writer to resolve.
        if (createdAt.defined) {
          writer.writeCustom("createdAt", CustomType.LONG, createdAt.value != null ? createdAt.value : null);
        }
        if (updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, updatedAt.value != null ? updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once and cached; if two threads race here, both derive the same value from the same
    // final fields and store it.
    if (!$hashCodeMemoized) {
      // Multiplies and then XORs over the fields in declaration order, with int overflow wrapping:
      // h becomes 1 * 1000003 = 1000003, then 1000003 ^ id.hashCode(), then that result times
      // 1000003, and so on, so swapping two fields' values changes the hash.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= localId.hashCode();
      h *= 1000003;
      h ^= dateInt.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= archived.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= updatedAt.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // A null argument fails the instanceof test below and returns false.
    if (o == this) {
      return true;
    }
    if (o instanceof InputGraphQLDDay) {
      InputGraphQLDDay that = (InputGraphQLDDay) o;
      // Compares the Input wrappers rather than the unwrapped values and stops at the first field
      // that differs; the hash mixes the same eight wrappers.
      return this.id.equals(that.id) 
       && this.userId.equals(that.userId) 
       && this.localId.equals(that.localId) 
       && this.dateInt.equals(that.dateInt) 
       && this.name.equals(that.name) 
       && this.archived.equals(that.archived) 
       && this.createdAt.equals(that.createdAt) 
       && this.updatedAt.equals(that.updatedAt);
    }
    return false;
  }

  /**
   * Setters overwrite any earlier value for the same field and return this for chaining; build()
   * can be called more than once, and every result shares the current wrapper references.
   */
  public static final class Builder {
    private Input<String> id = Input.absent();

    private Input<String> userId = Input.absent();

    private Input<Integer> localId = Input.absent();

    private Input<Integer> dateInt = Input.absent();

    private Input<String> name = Input.absent();

    private Input<Boolean> archived = Input.absent();

    private Input<Object> createdAt = Input.absent();

    private Input<Object> updatedAt = Input.absent();

    Builder() {
    }

    /**
     * Plain setters wrap the argument with Input.fromNullable, which marks the field as defined
     * even for null, so passing null sends an explicit null instead of leaving the field out.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }
    public Builder userId(String userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }
    public Builder localId(Integer localId) {
      this.localId = Input.fromNullable(localId);
      return this;
    }
    public Builder dateInt(Integer dateInt) {
      this.dateInt = Input.fromNullable(dateInt);
      return this;
    }
    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }
    public Builder archived(Boolean archived) {
      this.archived = Input.fromNullable(archived);
      return this;
    }
    public Builder createdAt(Object createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }
    public Builder updatedAt(Object updatedAt) {
      this.updatedAt = Input.fromNullable(updatedAt);
      return this;
    }
    /**
     * The Input setters take a ready-made wrapper, so a caller can pass Input.absent() to unset a
     * field again; a null wrapper fails here at checkNotNull with the given message, not later in
     * marshal, hashCode or equals.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }
    public Builder userIdInput(Input<String> userId) {
      this.userId = Utils.checkNotNull(userId, "userId == null");
      return this;
    }
    public Builder localIdInput(Input<Integer> localId) {
      this.localId = Utils.checkNotNull(localId, "localId == null");
      return this;
    }
    public Builder dateIntInput(Input<Integer> dateInt) {
      this.dateInt = Utils.checkNotNull(dateInt, "dateInt == null");
      return this;
    }
    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }
    public Builder archivedInput(Input<Boolean> archived) {
      this.archived = Utils.checkNotNull(archived, "archived == null");
      return this;
    }
    public Builder createdAtInput(Input<Object> createdAt) {
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      return this;
    }
    public Builder updatedAtInput(Input<Object> updatedAt) {
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      return this;
    }
    /**
     * Arguments are positional and must follow the constructor's parameter order; several
     * neighbours share a type, so a swap would still compile.
     */
    public InputGraphQLDDay build() {
      return new InputGraphQLDDay(id, userId, localId, dateInt, name, archived, createdAt, updatedAt);
    }
  }
}
