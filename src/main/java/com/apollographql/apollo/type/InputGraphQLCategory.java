/*
 * Holds an input value of eight optional fields as an Apollo InputType, with the same fields as
 * InputCategory, and writes out only the fields a caller has set. Builder starts every field as an
 * absent Input, the setters replace those Inputs, and build gives them unchanged to the
 * package-private constructor. marshaller returns a callback that reads the instance's final
 * fields in a fixed order and writes each defined one with a typed writer call. equals compares
 * all eight Inputs, and hashCode computes a hash from them once and keeps it in volatile fields.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Only Builder can create instances, since the constructor is package-private; storing Inputs
 * rather than plain values keeps a field never set distinct from one set to null.
 */
public final class InputGraphQLCategory implements InputType {
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<String> name;

  private final Input<String> color;

  private final Input<Boolean> archived;

  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Cached hash, valid only after $hashCodeMemoized becomes true; transient, so it is left out of
   * serialized state.
   */
  private transient volatile int $hashCode;

  /**
   * Flipped to true only after $hashCode is stored; both fields are volatile, so a thread that
   * observes true reads the completed hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Keeps each Input exactly as passed, with no null check, so every argument must be a non-null
   * Input; Builder supplies that, and a null would only show up later in marshal, hashCode or
   * equals.
   */
  InputGraphQLCategory(Input<String> id, Input<String> userId, Input<Integer> localId,
      Input<String> name, Input<String> color, Input<Boolean> archived,
      Input<Object> createdAt, Input<Object> updatedAt) {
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
   * Yields the wrapped value, which is null for both an absent field and a field explicitly set to
   * null; the accessors cannot distinguish the two.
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
    // The returned marshaller holds a reference to this instance and rereads its final fields on
    // every call, so it can be invoked more than once with the same fields written.
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // The defined flag decides inclusion: an absent field is never written, while a field set
        // to null is written with a null value.
        if (InputGraphQLCategory.this.id.defined) {
          writer.writeString("id", InputGraphQLCategory.this.id.value);
        }
        if (InputGraphQLCategory.this.userId.defined) {
          writer.writeString("userId", InputGraphQLCategory.this.userId.value);
        }
        if (InputGraphQLCategory.this.localId.defined) {
          writer.writeInt("localId", InputGraphQLCategory.this.localId.value);
        }
        if (InputGraphQLCategory.this.name.defined) {
          writer.writeString("name", InputGraphQLCategory.this.name.value);
        }
        if (InputGraphQLCategory.this.color.defined) {
          writer.writeString("color", InputGraphQLCategory.this.color.value);
        }
        if (InputGraphQLCategory.this.archived.defined) {
          writer.writeBoolean("archived", InputGraphQLCategory.this.archived.value);
        }
        if (InputGraphQLCategory.this.createdAt.defined) {
          // createdAt and updatedAt are written through writeCustom with CustomType.LONG, so the
          // writer's custom-type handling decides how each Object is encoded; a defined null is
          // passed on unchanged.
          writer.writeCustom("createdAt", CustomType.LONG, InputGraphQLCategory.this.createdAt.value != null ? InputGraphQLCategory.this.createdAt.value : null);
        }
        if (InputGraphQLCategory.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputGraphQLCategory.this.updatedAt.value != null ? InputGraphQLCategory.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // All hashed fields are final, so concurrent first calls each arrive at the same number, and
    // recomputing it costs only time.
    if (!$hashCodeMemoized) {
      // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
      // field's hash, with int overflow wrapping; starting from 1, the first multiply gives
      // 1000003 before id's hash is applied.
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
    // Returns false for null or any other class; for another InputGraphQLCategory, every one of
    // the eight Inputs must match under Input.equals, the same set that hashCode uses.
    if (o instanceof InputGraphQLCategory) {
      InputGraphQLCategory that = (InputGraphQLCategory) o;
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
   * Mutable and unsynchronized; setters return this so calls can be chained, and setting the same
   * field again replaces the earlier Input.
   */
  public static final class Builder {
    /**
     * All fields start absent, so a field that is never set is omitted from the marshalled value.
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
     * Input.fromNullable marks the field defined even when the argument is null, so null here is
     * sent as an explicit null instead of being dropped.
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
     * Accepts an Input as-is, which is the only route back to an absent field after a value was
     * set; checkNotNull rejects a null Input so the constructor never receives one.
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
     * Passes the builder's current Input references; because setters replace those references
     * rather than mutating them, changing the builder afterward leaves instances already built
     * unchanged.
     */
    public InputGraphQLCategory build() {
      return new InputGraphQLCategory(id, userId, localId, name, color, archived, createdAt, updatedAt);
    }
  }
}
