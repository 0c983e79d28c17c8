/*
 * Holds a timer record as a GraphQL input object in which each of its nine members is optional,
 * and writes only the members that were set. Each member is an Input wrapper: the Builder starts
 * them all absent, the plain setters wrap a value (null included) as defined, and the setters
 * ending in Input take a ready-made wrapper such as Input.absent() to unset a member. marshaller()
 * writes strings, ints and the boolean through their typed writer calls and sends the two
 * timestamps through the writer's custom-scalar path under CustomType.LONG. hashCode folds all
 * nine wrappers once and caches the result; equals compares the same nine.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class InputGraphQLTimer implements InputType {
  /**
   * Each field is a wrapper so the marshaller can tell unset from explicitly null; the getters
   * expose only the wrapped value, losing that distinction.
   */
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<String> title;

  private final Input<String> description;

  private final Input<Integer> timeSecond;

  private final Input<Boolean> archived;

  /**
   * Typed as Object, so the builder does no type check; the value reaches the writer unchanged
   * under CustomType.LONG.
   */
  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Cached hash, trusted only after $hashCodeMemoized is set; transient, so it is recomputed after
   * deserialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputGraphQLTimer(Input<String> id, Input<String> userId, Input<Integer> localId,
      Input<String> title, Input<String> description, Input<Integer> timeSecond,
      Input<Boolean> archived, Input<Object> createdAt, Input<Object> updatedAt) {
    this.id = id;
    this.userId = userId;
    this.localId = localId;
    this.title = title;
    this.description = description;
    this.timeSecond = timeSecond;
    this.archived = archived;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  public String id() {
    return this.id.value;
  }

  public String userId() {
    return this.userId.value;
  }

  /**
   * Boxed: null means unset or explicitly null, so unboxing the result straight into an int throws
   * NullPointerException in either case.
   */
  public Integer localId() {
    return this.localId.value;
  }

  public String title() {
    return this.title.value;
  }

  public String description() {
    return this.description.value;
  }

  public Integer timeSecond() {
    return this.timeSecond.value;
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

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Members are written in declaration order, each only when defined; a defined member
        // holding null writes its key with an explicit null.
        if (InputGraphQLTimer.this.id.defined) {
          writer.writeString("id", InputGraphQLTimer.this.id.value);
        }
        if (InputGraphQLTimer.this.userId.defined) {
          writer.writeString("userId", InputGraphQLTimer.this.userId.value);
        }
        if (InputGraphQLTimer.this.localId.defined) {
          writer.writeInt("localId", InputGraphQLTimer.this.localId.value);
        }
        if (InputGraphQLTimer.this.title.defined) {
          writer.writeString("title", InputGraphQLTimer.this.title.value);
        }
        if (InputGraphQLTimer.this.description.defined) {
          writer.writeString("description", InputGraphQLTimer.this.description.value);
        }
        if (InputGraphQLTimer.this.timeSecond.defined) {
          writer.writeInt("timeSecond", InputGraphQLTimer.this.timeSecond.value);
        }
        if (InputGraphQLTimer.this.archived.defined) {
          writer.writeBoolean("archived", InputGraphQLTimer.this.archived.value);
        }
        if (InputGraphQLTimer.this.createdAt.defined) {
          // The timestamp is written with writeCustom under CustomType.LONG, so its wire form is
          // left to the writer's handling of that custom type rather than decided here.
          writer.writeCustom("createdAt", CustomType.LONG, InputGraphQLTimer.this.createdAt.value != null ? InputGraphQLTimer.this.createdAt.value : null);
        }
        if (InputGraphQLTimer.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputGraphQLTimer.this.updatedAt.value != null ? InputGraphQLTimer.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // One multiply-then-XOR round per member in declaration order; with nine rounds the int
    // product wraps freely, which is expected and only the final bits matter.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= localId.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= timeSecond.hashCode();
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
    if (o instanceof InputGraphQLTimer) {
      InputGraphQLTimer that = (InputGraphQLTimer) o;
      // Stops at the first member whose wrappers differ, checking in the same order as the hash.
      return this.id.equals(that.id)
       && this.userId.equals(that.userId)
       && this.localId.equals(that.localId)
       && this.title.equals(that.title)
       && this.description.equals(that.description)
       && this.timeSecond.equals(that.timeSecond)
       && this.archived.equals(that.archived)
       && this.createdAt.equals(that.createdAt)
       && this.updatedAt.equals(that.updatedAt);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every member starts absent, so build() on a fresh Builder yields an object that marshals to
     * an empty input object.
     */
    private Input<String> id = Input.absent();

    private Input<String> userId = Input.absent();

    private Input<Integer> localId = Input.absent();

    private Input<String> title = Input.absent();

    private Input<String> description = Input.absent();

    private Input<Integer> timeSecond = Input.absent();

    private Input<Boolean> archived = Input.absent();

    private Input<Object> createdAt = Input.absent();

    private Input<Object> updatedAt = Input.absent();

    Builder() {
    }

    /**
     * fromNullable keeps a null as a defined value, so id(null) sends "id": null rather than
     * leaving the key out.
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

    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder timeSecond(Integer timeSecond) {
      this.timeSecond = Input.fromNullable(timeSecond);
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
     * Takes the wrapper itself, so Input.absent() removes id from the output again; a null wrapper
     * throws immediately.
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

    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder timeSecondInput(Input<Integer> timeSecond) {
      this.timeSecond = Utils.checkNotNull(timeSecond, "timeSecond == null");
      return this;
    }

    public Builder archivedInput(Input<Boolean> archived) {
      this.archived = Utils.checkNotNull(archived, "archived == null");
      return this;
    }

    /**
     * Like the other setters ending in Input, this one replaces the wrapper wholesale, so it also
     * overrides any earlier createdAt(Object) call.
     */
    public Builder createdAtInput(Input<Object> createdAt) {
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      return this;
    }

    public Builder updatedAtInput(Input<Object> updatedAt) {
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      return this;
    }

    /**
     * No member is required, so any mix of set and unset members is accepted and nothing here can
     * throw.
     */
    public InputGraphQLTimer build() {
      return new InputGraphQLTimer(id, userId, localId, title, description, timeSecond, archived, createdAt, updatedAt);
    }
  }
}
