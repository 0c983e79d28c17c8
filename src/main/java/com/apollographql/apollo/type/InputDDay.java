/*
 * Holds an input value of eight optional fields, including an integer dateInt, as an Apollo
 * InputType, and serializes only the fields a caller has set. Builder begins with every field
 * absent; its setters swap in new Inputs, and build hands all eight Inputs unchanged to the
 * package-private constructor. marshaller returns a callback that walks the final fields in a
 * fixed order and writes each defined one with the matching typed writer call. equals compares the
 * Inputs, and hashCode hashes them once and caches the result in volatile fields.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Only Builder can create instances, because the constructor is package-private; keeping each
 * field as an Input lets a never-set field be told apart from one set to null.
 */
public final class InputDDay implements InputType {
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<Integer> dateInt;

  private final Input<String> name;

  private final Input<Boolean> archived;

  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Holds the hash after the first hashCode call; it is read only when $hashCodeMemoized is
   * already true, and it is transient so serialization skips it.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written; since both fields are volatile, a reader that sees
   * true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Assigns the Inputs with no null check, so each argument must be a non-null Input; Builder
   * guarantees that, and a null would surface later as a failure in marshal, hashCode or equals.
   */
  InputDDay(Input<String> id, Input<String> userId, Input<Integer> localId, Input<Integer> dateInt,
      Input<String> name, Input<Boolean> archived, Input<Object> createdAt,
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
   * Unwraps the Input, giving null for both an absent field and an explicit null, so callers
   * cannot use the accessors to see whether a field was set.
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
    // The anonymous marshaller captures this instance and reads its final fields on every call, so
    // invoking it again emits the same fields.
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written only if its Input is defined: absent fields are skipped, while
        // fields set to null are written with a null value.
        if (InputDDay.this.id.defined) {
          writer.writeString("id", InputDDay.this.id.value);
        }
        if (InputDDay.this.userId.defined) {
          writer.writeString("userId", InputDDay.this.userId.value);
        }
        if (InputDDay.this.localId.defined) {
          writer.writeInt("localId", InputDDay.this.localId.value);
        }
        // dateInt uses writeInt like localId, so it reaches the writer as an Integer, which may be
        // null when it was set explicitly to null.
        if (InputDDay.this.dateInt.defined) {
          writer.writeInt("dateInt", InputDDay.this.dateInt.value);
        }
        if (InputDDay.this.name.defined) {
          writer.writeString("name", InputDDay.this.name.value);
        }
        if (InputDDay.this.archived.defined) {
          writer.writeBoolean("archived", InputDDay.this.archived.value);
        }
        if (InputDDay.this.createdAt.defined) {
          // Timestamps are handed to writeCustom with CustomType.LONG, so the writer's custom-type
          // handling decides how the Object value is encoded; a defined null passes through as
          // null.
          writer.writeCustom("createdAt", CustomType.LONG, InputDDay.this.createdAt.value != null ? InputDDay.this.createdAt.value : null);
        }
        if (InputDDay.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputDDay.this.updatedAt.value != null ? InputDDay.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Because the fields are final, threads that race into this block all compute the same value,
    // and the extra work is the only cost.
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
      // that field's hash, with int overflow wrapping; after the first multiply h is 1000003.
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
    if (o == this) {
      return true;
    }
    // Anything that is not an InputDDay, including null, returns false; otherwise all eight Inputs
    // must match under Input.equals, mirroring the fields used in hashCode.
    if (o instanceof InputDDay) {
      InputDDay that = (InputDDay) o;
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
   * Mutable and unsynchronized; setters return this for chaining, and calling a setter twice keeps
   * only the last Input.
   */
  public static final class Builder {
    /**
     * Defaults every field to absent, so fields the caller never sets are omitted from the
     * marshalled output.
     */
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
     * Input.fromNullable marks the field defined even for a null argument, so null here produces
     * an explicit null in the output rather than an omitted field.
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
     * Takes an Input directly, which is the only way to make a field absent again after setting
     * it; checkNotNull rejects a null Input to keep the constructor's rule.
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
     * The constructor receives the builder's current references; because setters replace rather
     * than mutate Inputs, later builder changes do not reach instances already built.
     */
    public InputDDay build() {
      return new InputDDay(id, userId, localId, dateInt, name, archived, createdAt, updatedAt);
    }
  }
}
