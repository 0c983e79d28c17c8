/*
 * Holds the fields of a timer as an immutable GraphQL input object and writes them out for a
 * request. Callers fill a Builder, where every field starts absent and is set through either a
 * value setter or an Input setter, then call build to get an InputTimer. The marshaller writes
 * only the fields whose Input is defined, in declaration order, so an unset field is left out of
 * the written object. Equality and the cached hash code both cover all nine Input wrappers.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class InputTimer implements InputType {

  /**
   * Each field keeps its Input wrapper rather than the bare value, because the wrapper's defined
   * flag, not the value, decides whether marshal writes the field.
   */
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<String> title;

  private final Input<String> description;

  private final Input<Integer> timeSecond;

  private final Input<Boolean> archived;

  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Cache for hashCode; transient keeps it out of Java serialization, and volatile makes a value
   * stored by one thread visible to others.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been stored, so a thread that reads true here also reads the
   * finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside this package creates instances through builder(); the
   * arguments are stored as given with no null checks, which relies on Builder never holding a
   * null Input.
   */
  InputTimer(Input<String> id, Input<String> userId, Input<Integer> localId, Input<String> title,
      Input<String> description, Input<Integer> timeSecond, Input<Boolean> archived,
      Input<Object> createdAt, Input<Object> updatedAt) {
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

  /**
   * Each accessor returns only the wrapped value; the defined flag that marshal checks is not
   * exposed through these methods.
   */
  public String id() {
    return id.value;
  }

  public String userId() {
    return userId.value;
  }

  public Integer localId() {
    return localId.value;
  }

  public String title() {
    return title.value;
  }

  public String description() {
    return description.value;
  }

  public Integer timeSecond() {
    return timeSecond.value;
  }

  public Boolean archived() {
    return archived.value;
  }

  public Object createdAt() {
    return createdAt.value;
  }

  public Object updatedAt() {
    return updatedAt.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // A new anonymous marshaller is returned on each call; it reads this instance's final fields,
    // so every marshaller from one InputTimer writes the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field is skipped and never reaches the writer, while a field that is
        // defined passes its value to the writer even when that value is null.
        if (InputTimer.this.id.defined) {
          writer.writeString("id", InputTimer.this.id.value);
        }
        if (InputTimer.this.userId.defined) {
          writer.writeString("userId", InputTimer.this.userId.value);
        }
        if (InputTimer.this.localId.defined) {
          writer.writeInt("localId", InputTimer.this.localId.value);
        }
        if (InputTimer.this.title.defined) {
          writer.writeString("title", InputTimer.this.title.value);
        }
        if (InputTimer.this.description.defined) {
          writer.writeString("description", InputTimer.this.description.value);
        }
        if (InputTimer.this.timeSecond.defined) {
          writer.writeInt("timeSecond", InputTimer.this.timeSecond.value);
        }
        if (InputTimer.this.archived.defined) {
          writer.writeBoolean("archived", InputTimer.this.archived.value);
        }
        // The two timestamp fields go through writeCustom as CustomType.LONG instead of a typed
        // write method, so how the Object value is converted depends on the writer.
        if (InputTimer.this.createdAt.defined) {
          writer.writeCustom("createdAt", CustomType.LONG, InputTimer.this.createdAt.value != null ? InputTimer.this.createdAt.value : null);
        }
        if (InputTimer.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputTimer.this.updatedAt.value != null ? InputTimer.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once and then cached; two threads may both compute it before the flag is set, which
    // gives the same result because the fields are final.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, in declaration order,
      // with int overflow wrapping; after the first field h is 1000003 ^ id.hashCode(), so the
      // same values placed in different fields usually give different hashes.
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
    // The class is final, so the instanceof check only matches another InputTimer; all nine Inputs
    // must then be equal under Input.equals.
    if (o instanceof InputTimer) {
      InputTimer that = (InputTimer) o;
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

  /**
   * Every field starts as Input.absent(), so build() on a fresh Builder yields an InputTimer whose
   * marshaller writes no fields.
   */
  public static final class Builder {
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
     * Value setters wrap the argument with Input.fromNullable; a later call for the same field
     * replaces the earlier one, and a null argument still replaces the absent default.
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
     * Input setters take a prepared Input, such as Input.absent() to unset a field again;
     * Utils.checkNotNull rejects a null Input with a message naming the field, which keeps every
     * field of the built InputTimer non-null.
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

    public Builder createdAtInput(Input<Object> createdAt) {
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      return this;
    }

    public Builder updatedAtInput(Input<Object> updatedAt) {
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      return this;
    }

    /**
     * Passes the builder's current Inputs to the constructor; the builder stays usable, so later
     * setter calls followed by another build() produce a separate InputTimer and leave this one
     * unchanged.
     */
    public InputTimer build() {
      return new InputTimer(id, userId, localId, title, description, timeSecond, archived, createdAt, updatedAt);
    }
  }
}
