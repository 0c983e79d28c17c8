/*
 * Holds an input value of eight optional fields as an Apollo InputType and writes out only the
 * fields a caller has set. Builder starts every field as an absent Input, its setters replace
 * those Inputs, and build passes them unchanged to the package-private constructor. marshaller
 * returns a callback that reads the instance's final fields and skips any Input that is not
 * defined. equals and hashCode work on the Inputs themselves, and the hash is cached in two
 * volatile fields after its first use.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Only Builder can create instances, since the constructor is package-private; each field is an
 * Input rather than a bare value so that an absent field and an explicit null stay distinct.
 */
public final class InputCategory implements InputType {
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<String> name;

  private final Input<String> color;

  private final Input<Boolean> archived;

  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Cached result of hashCode, meaningful only once $hashCodeMemoized is true; transient, so it is
   * never serialized with the instance.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a thread that reads true here then reads the stored hash, because
   * both fields are volatile and the writes happen in that order.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the Inputs as given with no null check, so every argument must be a non-null Input;
   * Builder ensures this, and a null here would only fail later in marshal, hashCode or equals.
   */
  InputCategory(Input<String> id, Input<String> userId, Input<Integer> localId, Input<String> name,
      Input<String> color, Input<Boolean> archived, Input<Object> createdAt,
      Input<Object> updatedAt) {
    this.id = id;
    this.userId = userId;
    this.localId = localId;
    this.name = name;
    this.color = color;
    this.archived = archived;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  /**
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null, so the accessors alone cannot tell those two cases apart.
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

  public String name() {
    return this.name.value;
  }

  public String color() {
    return this.color.value;
  }

  public Boolean archived() {
    return this.archived.value;
  }

  public Object createdAt() {
    return this.createdAt.value;
  }

  public Object updatedAt() {
    return this.updatedAt.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The callback reads this instance's final fields each time it runs, so one marshaller can be
    // invoked repeatedly and emits the same fields on every call.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only defined Inputs are written: a field left absent is omitted entirely, while a field
        // set to null is still written, with a null value.
        if (InputCategory.this.id.defined) {
          writer.writeString("id", InputCategory.this.id.value);
        }
        if (InputCategory.this.userId.defined)
          writer.writeString("userId", InputCategory.this.userId.value);
        if (InputCategory.this.localId.defined)
          writer.writeInt("localId", InputCategory.this.localId.value);
        if (InputCategory.this.name.defined) {
          writer.writeString("name", InputCategory.this.name.value);
        }
        if (InputCategory.this.color.defined) {
          writer.writeString("color", InputCategory.this.color.value);
        }
        if (InputCategory.this.archived.defined) {
          writer.writeBoolean("archived", InputCategory.this.archived.value);
        }
        if (InputCategory.this.createdAt.defined) {
          // Both timestamps go through writeCustom with CustomType.LONG, so the writer's
          // custom-type handling decides how the Object value is encoded; a defined null is passed
          // on as null.
          writer.writeCustom("createdAt", CustomType.LONG, InputCategory.this.createdAt.value != null ? InputCategory.this.createdAt.value : null);
        }
        if (InputCategory.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputCategory.this.updatedAt.value != null ? InputCategory.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The fields are final, so two threads racing through this block compute the same value and a
    // repeated computation only costs time.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, in declaration order,
      // with int overflow wrapping; for example, the first step gives 1 * 1000003 = 1000003 before
      // id's hash is mixed in.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= localId.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= color.hashCode();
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
    if (o == this) {
      return true;
    }
    // Any other type, including null, falls through to false; matching instances compare all eight
    // Inputs with Input.equals, the same fields that hashCode mixes in.
    if (o instanceof InputCategory) {
      InputCategory that = (InputCategory) o;
      return this.id.equals(that.id)
       && this.userId.equals(that.userId)
       && this.localId.equals(that.localId)
       && this.name.equals(that.name)
       && this.color.equals(that.color)
       && this.archived.equals(that.archived)
       && this.createdAt.equals(that.createdAt)
       && this.updatedAt.equals(that.updatedAt);
    }
    return false;
  }

  /**
   * Mutable and unsynchronized; each setter returns this for chaining, and a later call for the
   * same field overwrites the earlier one.
   */
  public static final class Builder {
    /**
     * Every field starts absent, so any field the caller never touches is left out when the built
     * value is marshalled.
     */
    private Input<String> id = Input.absent();

    private Input<String> userId = Input.absent();

    private Input<Integer> localId = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> color = Input.absent();

    private Input<Boolean> archived = Input.absent();

    private Input<Object> createdAt = Input.absent();

    private Input<Object> updatedAt = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value defined even when id is null, so passing null sends an
     * explicit null instead of omitting the field.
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

    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder color(String color) {
      this.color = Input.fromNullable(color);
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
     * Accepts a ready-made Input, which is the only way to return a field to absent after setting
     * it; checkNotNull rejects a null Input so the constructor's non-null rule holds.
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

    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder colorInput(Input<String> color) {
      this.color = Utils.checkNotNull(color, "color == null");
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
     * Each setter replaces a reference rather than mutating an Input, so an instance keeps the
     * Inputs held at build time even if the builder is changed and built again.
     */
    public InputCategory build() {
      return new InputCategory(id, userId, localId, name, color, archived, createdAt, updatedAt);
    }
  }
}
