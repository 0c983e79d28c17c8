/*
 * Carries the values of a GraphQL input object with twenty-one fields and writes them as request
 * variables. A Builder collects each field as an Input wrapper that starts out absent, and build()
 * hands every wrapper to the package-private constructor. The marshaller then walks the fields in
 * declaration order and writes only those whose wrapper is defined. It uses writeString, writeInt,
 * writeBoolean or, for the two timestamp fields, writeCustom with CustomType.LONG. equals and
 * hashCode work over the same wrappers, and the hash is cached after its first computation.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

// Type: InputObject
public final class InputPomo implements InputType {
  /**
   * A wrapper keeps the difference between an unset field and a null one, and only its defined
   * flag decides whether the marshaller emits the field. The Builder keeps every wrapper non-null.
   */
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  private final Input<String> categoryId;

  private final Input<Integer> categoryLocalId;

  private final Input<Integer> date;

  private final Input<Integer> type;

  private final Input<Integer> set;

  private final Input<Integer> pomo;

  private final Input<Integer> status;

  private final Input<String> description;

  /**
   * Declared as Integer and written with writeInt, so the value travels as a 32-bit integer.
   * Widening it would mean changing the field, the accessor, both builder setters and the
   * marshaller line together.
   */
  private final Input<Integer> startTimeAt;

  private final Input<String> startTimeString;

  private final Input<Integer> endTimeAt;

  private final Input<String> endTimeString;

  private final Input<Integer> focusTimeSecond;

  private final Input<Integer> focusScore;

  private final Input<String> timerInfo;

  /**
   * The only Boolean field, and the only one the marshaller writes with writeBoolean.
   */
  private final Input<Boolean> archived;

  /**
   * Object-typed because the marshaller passes it to writeCustom under CustomType.LONG. This class
   * never inspects or converts the value itself.
   */
  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * The cached hash is meaningful only once hashCodeMemoized is true. Both fields are volatile so
   * another thread reads the stored values, not a thread-local copy.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private and positional. With twenty-one parameters, several of which share a type,
   * swapped arguments would compile silently, so build() must keep the same order as the parameter
   * list.
   */
  InputPomo(Input<String> id, Input<String> userId, Input<Integer> localId,
      Input<String> categoryId, Input<Integer> categoryLocalId, Input<Integer> date,
      Input<Integer> type, Input<Integer> set, Input<Integer> pomo, Input<Integer> status,
      Input<String> description, Input<Integer> startTimeAt, Input<String> startTimeString,
      Input<Integer> endTimeAt, Input<String> endTimeString, Input<Integer> focusTimeSecond,
      Input<Integer> focusScore, Input<String> timerInfo, Input<Boolean> archived,
      Input<Object> createdAt, Input<Object> updatedAt) {
    // The wrappers are stored as given, with no null check. A null wrapper would only fail later,
    // when the marshaller, equals or hashCode dereferences it.
    this.id = id;
    this.userId = userId;
    this.localId = localId;
    this.categoryId = categoryId;
    this.categoryLocalId = categoryLocalId;
    this.date = date;
    this.type = type;
    this.set = set;
    this.pomo = pomo;
    this.status = status;
    this.description = description;
    this.startTimeAt = startTimeAt;
    this.startTimeString = startTimeString;
    this.endTimeAt = endTimeAt;
    this.endTimeString = endTimeString;
    this.focusTimeSecond = focusTimeSecond;
    this.focusScore = focusScore;
    this.timerInfo = timerInfo;
    this.archived = archived;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  /**
   * Returns the raw value and hides the wrapper. A field never set and a field set to null both
   * come back as null.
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

  public String categoryId() {
    return this.categoryId.value;
  }

  public Integer categoryLocalId() {
    return this.categoryLocalId.value;
  }

  public Integer date() {
    return this.date.value;
  }

  public Integer type() {
    return this.type.value;
  }

  public Integer set() {
    return this.set.value;
  }

  public Integer pomo() {
    return this.pomo.value;
  }

  public Integer status() {
    return this.status.value;
  }

  public String description() {
    return this.description.value;
  }

  public Integer startTimeAt() {
    return this.startTimeAt.value;
  }

  public String startTimeString() {
    return this.startTimeString.value;
  }

  public Integer endTimeAt() {
    return this.endTimeAt.value;
  }

  public String endTimeString() {
    return this.endTimeString.value;
  }

  public Integer focusTimeSecond() {
    return this.focusTimeSecond.value;
  }

  public Integer focusScore() {
    return this.focusScore.value;
  }

  public String timerInfo() {
    return this.timerInfo.value;
  }

  /**
   * Returns a boxed Boolean that may be null. Callers that unbox it directly would fail when the
   * field is absent or explicitly null.
   */
  public Boolean archived() {
    return this.archived.value;
  }

  public Object createdAt() {
    return this.createdAt.value;
  }

  public Object updatedAt() {
    return this.updatedAt.value;
  }

  /**
   * Returns a fresh Builder each time, so builders are never shared between callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each field is written only if its wrapper is defined, in the order the fields are declared.
    // A defined null is still written, so the receiver sees an explicit null; an absent field
    // produces no entry at all.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // String fields go through writeString with the value cast from the wrapper. A defined
        // null is passed through unchanged.
        if (InputPomo.this.id.defined) {
          writer.writeString("id", (String)InputPomo.this.id.value);
        }
        if (InputPomo.this.userId.defined) {
          writer.writeString("userId", (String)InputPomo.this.userId.value);
        }
        if (InputPomo.this.localId.defined) {
          // Integer fields stay boxed on the way to writeInt, so a null value is handed to the
          // writer rather than unboxed here.
          writer.writeInt("localId", (Integer)InputPomo.this.localId.value);
        }
        if (InputPomo.this.categoryId.defined) {
          writer.writeString("categoryId", (String)InputPomo.this.categoryId.value);
        }
        if (InputPomo.this.categoryLocalId.defined) {
          writer.writeInt("categoryLocalId", (Integer)InputPomo.this.categoryLocalId.value);
        }
        if (InputPomo.this.date.defined) {
          writer.writeInt("date", (Integer)InputPomo.this.date.value);
        }
        if (InputPomo.this.type.defined) {
          writer.writeInt("type", (Integer)InputPomo.this.type.value);
        }
        if (InputPomo.this.set.defined) {
          writer.writeInt("set", (Integer)InputPomo.this.set.value);
        }
        if (InputPomo.this.pomo.defined) {
          writer.writeInt("pomo", (Integer)InputPomo.this.pomo.value);
        }
        if (InputPomo.this.status.defined) {
          writer.writeInt("status", (Integer)InputPomo.this.status.value);
        }
        if (InputPomo.this.description.defined) {
          writer.writeString("description", (String)InputPomo.this.description.value);
        }
        if (InputPomo.this.startTimeAt.defined) {
          writer.writeInt("startTimeAt", (Integer)InputPomo.this.startTimeAt.value);
        }
        if (InputPomo.this.startTimeString.defined) {
          writer.writeString("startTimeString", (String)InputPomo.this.startTimeString.value);
        }
        if (InputPomo.this.endTimeAt.defined) {
          writer.writeInt("endTimeAt", (Integer)InputPomo.this.endTimeAt.value);
        }
        if (InputPomo.this.endTimeString.defined) {
          writer.writeString("endTimeString", (String)InputPomo.this.endTimeString.value);
        }
        if (InputPomo.this.focusTimeSecond.defined) {
          writer.writeInt("focusTimeSecond", (Integer)InputPomo.this.focusTimeSecond.value);
        }
        if (InputPomo.this.focusScore.defined) {
          writer.writeInt("focusScore", (Integer)InputPomo.this.focusScore.value);
        }
        if (InputPomo.this.timerInfo.defined) {
          writer.writeString("timerInfo", (String)InputPomo.this.timerInfo.value);
        }
        if (InputPomo.this.archived.defined) {
          // archived is the one field emitted as a boolean.
          writer.writeBoolean("archived", (Boolean)InputPomo.this.archived.value);
        }
        if (InputPomo.this.createdAt.defined) {
          // Both branches of the ternary yield the stored value, so whatever was set, including
          // null, goes to writeCustom with CustomType.LONG.
          writer.writeCustom("createdAt", CustomType.LONG, InputPomo.this.createdAt.value != null ? InputPomo.this.createdAt.value : null);
        }
        if (InputPomo.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputPomo.this.updatedAt.value != null ? InputPomo.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // If two threads race, both compute the same result from the final fields. The only cost is
    // repeated work.
    if (!this.hashCodeMemoized) {
      int h = 1;
      // Multiply-then-xor over the twenty-one wrappers in declaration order. Reordering the lines
      // or dropping a field would change every hash and break agreement with equals. With an id
      // hash of 0, h is 1000003 after this step. The next multiply gives 1000006000009, which
      // wraps to -721379959, as int overflow is silent in Java.
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.userId.hashCode();
      h *= 1000003;
      h ^= this.localId.hashCode();
      h *= 1000003;
      h ^= this.categoryId.hashCode();
      h *= 1000003;
      h ^= this.categoryLocalId.hashCode();
      h *= 1000003;
      h ^= this.date.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= this.set.hashCode();
      h *= 1000003;
      h ^= this.pomo.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= this.description.hashCode();
      h *= 1000003;
      h ^= this.startTimeAt.hashCode();
      h *= 1000003;
      h ^= this.startTimeString.hashCode();
      h *= 1000003;
      h ^= this.endTimeAt.hashCode();
      h *= 1000003;
      h ^= this.endTimeString.hashCode();
      h *= 1000003;
      h ^= this.focusTimeSecond.hashCode();
      h *= 1000003;
      h ^= this.focusScore.hashCode();
      h *= 1000003;
      h ^= this.timerInfo.hashCode();
      h *= 1000003;
      h ^= this.archived.hashCode();
      h *= 1000003;
      h ^= this.createdAt.hashCode();
      h *= 1000003;
      h ^= this.updatedAt.hashCode();
      // The hash must be written before the flag. A thread that reads the flag as true is then
      // guaranteed to read the finished hash.
      this.hashCode = h;
      this.hashCodeMemoized = true;
    } 
    return this.hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    // Any object that is not an InputPomo, including null, fails this test and falls through to
    // false.
    if (o instanceof InputPomo) {
      InputPomo that = (InputPomo)o;
      // Checks the same twenty-one wrappers that hashCode uses, so equal objects always get equal
      // hashes. The && chain returns false at the first field that differs.
      return (this.id.equals(that.id) && this.userId.equals(that.userId) && this.localId.equals(that.localId) && this.categoryId.equals(that.categoryId) && this.categoryLocalId.equals(that.categoryLocalId) && this.date.equals(that.date) && this.type.equals(that.type) && this.set.equals(that.set) && this.pomo.equals(that.pomo) && this.status.equals(that.status) && this.description.equals(that.description) && this.startTimeAt.equals(that.startTimeAt) && this.startTimeString.equals(that.startTimeString) && this.endTimeAt.equals(that.endTimeAt) && this.endTimeString.equals(that.endTimeString) && this.focusTimeSecond.equals(that.focusTimeSecond) && this.focusScore.equals(that.focusScore) && this.timerInfo.equals(that.timerInfo) && this.archived.equals(that.archived) && this.createdAt.equals(that.createdAt) && this.updatedAt.equals(that.updatedAt));
    } 
    return false;
  }

  /**
   * Collects field values through chainable setters. Calling a setter again for the same field
   * replaces the earlier wrapper, so the last call wins.
   */
  public static final class Builder {
    /**
     * Every field starts absent, so a field the caller never touches is left out of the marshalled
     * payload.
     */
    private Input<String> id = Input.absent();

    private Input<String> userId = Input.absent();

    private Input<Integer> localId = Input.absent();

    private Input<String> categoryId = Input.absent();

    private Input<Integer> categoryLocalId = Input.absent();

    private Input<Integer> date = Input.absent();

    private Input<Integer> type = Input.absent();

    private Input<Integer> set = Input.absent();

    private Input<Integer> pomo = Input.absent();

    private Input<Integer> status = Input.absent();

    private Input<String> description = Input.absent();

    private Input<Integer> startTimeAt = Input.absent();

    private Input<String> startTimeString = Input.absent();

    private Input<Integer> endTimeAt = Input.absent();

    private Input<String> endTimeString = Input.absent();

    private Input<Integer> focusTimeSecond = Input.absent();

    private Input<Integer> focusScore = Input.absent();

    private Input<String> timerInfo = Input.absent();

    private Input<Boolean> archived = Input.absent();

    private Input<Object> createdAt = Input.absent();

    private Input<Object> updatedAt = Input.absent();

    /**
     * Package-private, so callers outside the package obtain a Builder only through
     * InputPomo.builder().
     */
    Builder() {
    }

    /**
     * Wraps the argument with fromNullable, which marks the field as defined even when the
     * argument is null. So id(null) sends an explicit null instead of leaving id out.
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

    public Builder categoryId(String categoryId) {
      this.categoryId = Input.fromNullable(categoryId);
      return this;
    }

    public Builder categoryLocalId(Integer categoryLocalId) {
      this.categoryLocalId = Input.fromNullable(categoryLocalId);
      return this;
    }

    public Builder date(Integer date) {
      this.date = Input.fromNullable(date);
      return this;
    }

    public Builder type(Integer type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder set(Integer set) {
      this.set = Input.fromNullable(set);
      return this;
    }

    public Builder pomo(Integer pomo) {
      this.pomo = Input.fromNullable(pomo);
      return this;
    }

    public Builder status(Integer status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder startTimeAt(Integer startTimeAt) {
      this.startTimeAt = Input.fromNullable(startTimeAt);
      return this;
    }

    public Builder startTimeString(String startTimeString) {
      this.startTimeString = Input.fromNullable(startTimeString);
      return this;
    }

    public Builder endTimeAt(Integer endTimeAt) {
      this.endTimeAt = Input.fromNullable(endTimeAt);
      return this;
    }

    public Builder endTimeString(String endTimeString) {
      this.endTimeString = Input.fromNullable(endTimeString);
      return this;
    }

    public Builder focusTimeSecond(Integer focusTimeSecond) {
      this.focusTimeSecond = Input.fromNullable(focusTimeSecond);
      return this;
    }

    public Builder focusScore(Integer focusScore) {
      this.focusScore = Input.fromNullable(focusScore);
      return this;
    }

    public Builder timerInfo(String timerInfo) {
      this.timerInfo = Input.fromNullable(timerInfo);
      return this;
    }

    /**
     * A null argument still defines the field, and the marshaller then passes a null Boolean to
     * writeBoolean.
     */
    public Builder archived(Boolean archived) {
      this.archived = Input.fromNullable(archived);
      return this;
    }

    /**
     * Accepts any Object without checking its type. The value is handed to writeCustom as is, so
     * its form must match what the writer expects for CustomType.LONG.
     */
    public Builder createdAt(Object createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    public Builder updatedAt(Object updatedAt) {
      this.updatedAt = Input.fromNullable(updatedAt);
      return this;
    }

    /**
     * Takes a caller-built wrapper, which is how a field can be reset to absent after a plain
     * setter defined it. A null wrapper is rejected with the given message, which keeps the
     * non-null rule the constructor depends on.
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

    public Builder categoryIdInput(Input<String> categoryId) {
      this.categoryId = Utils.checkNotNull(categoryId, "categoryId == null");
      return this;
    }

    public Builder categoryLocalIdInput(Input<Integer> categoryLocalId) {
      this.categoryLocalId = Utils.checkNotNull(categoryLocalId, "categoryLocalId == null");
      return this;
    }

    public Builder dateInput(Input<Integer> date) {
      this.date = Utils.checkNotNull(date, "date == null");
      return this;
    }

    public Builder typeInput(Input<Integer> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder setInput(Input<Integer> set) {
      this.set = Utils.checkNotNull(set, "set == null");
      return this;
    }

    public Builder pomoInput(Input<Integer> pomo) {
      this.pomo = Utils.checkNotNull(pomo, "pomo == null");
      return this;
    }

    public Builder statusInput(Input<Integer> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder startTimeAtInput(Input<Integer> startTimeAt) {
      this.startTimeAt = Utils.checkNotNull(startTimeAt, "startTimeAt == null");
      return this;
    }

    public Builder startTimeStringInput(Input<String> startTimeString) {
      this.startTimeString = Utils.checkNotNull(startTimeString, "startTimeString == null");
      return this;
    }

    public Builder endTimeAtInput(Input<Integer> endTimeAt) {
      this.endTimeAt = Utils.checkNotNull(endTimeAt, "endTimeAt == null");
      return this;
    }

    public Builder endTimeStringInput(Input<String> endTimeString) {
      this.endTimeString = Utils.checkNotNull(endTimeString, "endTimeString == null");
      return this;
    }

    public Builder focusTimeSecondInput(Input<Integer> focusTimeSecond) {
      this.focusTimeSecond = Utils.checkNotNull(focusTimeSecond, "focusTimeSecond == null");
      return this;
    }

    public Builder focusScoreInput(Input<Integer> focusScore) {
      this.focusScore = Utils.checkNotNull(focusScore, "focusScore == null");
      return this;
    }

    public Builder timerInfoInput(Input<String> timerInfo) {
      this.timerInfo = Utils.checkNotNull(timerInfo, "timerInfo == null");
      return this;
    }

    /**
     * Same rule as the other wrapper setters: the wrapper is kept as given, and only a null
     * wrapper is refused.
     */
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
     * Passes the current wrappers positionally to the constructor. The new object shares those
     * wrappers, and the Builder stays usable, so further setters plus another build() give an
     * independent object.
     */
    public InputPomo build() {
      return new InputPomo(this.id, this.userId, this.localId, this.categoryId, this.categoryLocalId, this.date, this.type, this.set, this.pomo, this.status, this.description, this.startTimeAt, this.startTimeString, this.endTimeAt, this.endTimeString, this.focusTimeSecond, this.focusScore, this.timerInfo, this.archived, this.createdAt, this.updatedAt);
    }
  }
}
