/*
 * Carries up to twenty-one optional input fields for one GraphQL input object and writes them out
 * through Apollo's input field marshaller. Every field is held in an Input wrapper, so the object
 * can tell a field left unset from one set to null. The nested Builder starts all fields absent;
 * callers set only the fields they need, and build() passes them positionally to the
 * package-private constructor. marshaller() then walks the fields in declaration order and emits
 * only the defined ones. hashCode() mixes the same wrappers in that order and caches its result,
 * and equals() compares them one by one.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Final, so the instanceof check in equals() matches only this class; the package-private
 * constructor leaves builder() as the way to create instances from outside the package.
 */
@SuppressWarnings("unused")
public final class InputGraphQLPomo implements InputType {
  /**
   * None of these wrappers may be null once built: absence is expressed by an absent Input, and
   * the marshaller, hashCode() and equals() dereference every field without a check.
   */
  private final Input<String> id;

  private final Input<String> userId;

  private final Input<Integer> localId;

  /**
   * categoryId and categoryLocalId are independent wrappers; nothing here links them or checks
   * that they agree, and each is written under its own key.
   */
  private final Input<String> categoryId;

  private final Input<Integer> categoryLocalId;

  /**
   * date is an Integer written with writeInt, not a custom scalar like createdAt.
   */
  private final Input<Integer> date;

  private final Input<Integer> type;

  private final Input<Integer> set;

  private final Input<Integer> pomo;

  private final Input<Integer> status;

  private final Input<String> description;

  /**
   * The start and end times are each held twice, as an Integer and as a String, with no check that
   * the two forms match; each form is written under its own key.
   */
  private final Input<Integer> startTimeAt;

  private final Input<String> startTimeString;

  private final Input<Integer> endTimeAt;

  private final Input<String> endTimeString;

  /**
   * focusTimeSecond and focusScore are plain Integers; no range or sign is enforced here, so any
   * int the caller supplies is passed to the writer.
   */
  private final Input<Integer> focusTimeSecond;

  private final Input<Integer> focusScore;

  private final Input<String> timerInfo;

  private final Input<Boolean> archived;

  /**
   * Typed as Object because it goes through writeCustom tagged CustomType.LONG rather than through
   * a typed writer method; updatedAt is handled the same way.
   */
  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Becomes true only after $hashCode is written, so a reader that sees true also sees the cached
   * hash; both are transient and are not serialized.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Takes the 21 wrappers positionally and stores them without null checks, relying on the Builder
   * to supply absent defaults and to reject null wrappers.
   */
  InputGraphQLPomo(Input<String> id, Input<String> userId, Input<Integer> localId,
      Input<String> categoryId, Input<Integer> categoryLocalId, Input<Integer> date,
      Input<Integer> type, Input<Integer> set, Input<Integer> pomo, Input<Integer> status,
      Input<String> description, Input<Integer> startTimeAt, Input<String> startTimeString,
      Input<Integer> endTimeAt, Input<String> endTimeString, Input<Integer> focusTimeSecond,
      Input<Integer> focusScore, Input<String> timerInfo, Input<Boolean> archived,
      Input<Object> createdAt, Input<Object> updatedAt) {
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
   * Each accessor unwraps the value only, so a field that was never set and one explicitly set to
   * null both come back as null; the defined flag is read only by the marshaller.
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

  /**
   * Returns only the Integer form; the String form is read separately through startTimeString().
   */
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
   * Returns a new Builder with every field absent, so an object built without any setter writes no
   * fields at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new anonymous marshaller over the same final fields, so repeated calls
   * write identical output.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is guarded by its defined flag: an undefined field is skipped entirely, while
        // a defined one is passed to the writer even if its value is null.
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        if (userId.defined) {
          writer.writeString("userId", userId.value);
        }
        // Integer fields are written through writeInt, and a defined field set to null is passed
        // on as a null Integer.
        if (localId.defined) {
          writer.writeInt("localId", localId.value);
        }
        if (categoryId.defined) {
          writer.writeString("categoryId", categoryId.value);
        }
        if (categoryLocalId.defined) {
          writer.writeInt("categoryLocalId", categoryLocalId.value);
        }
        if (date.defined) {
          writer.writeInt("date", date.value);
        }
        if (type.defined) {
          writer.writeInt("type", type.value);
        }
        if (set.defined) {
          writer.writeInt("set", set.value);
        }
        if (pomo.defined) {
          writer.writeInt("pomo", pomo.value);
        }
        if (status.defined) {
          writer.writeInt("status", status.value);
        }
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        // The Integer and String time forms are written as separate keys, so a caller can send
        // either one, both, or neither.
        if (startTimeAt.defined) {
          writer.writeInt("startTimeAt", startTimeAt.value);
        }
        if (startTimeString.defined) {
          writer.writeString("startTimeString", startTimeString.value);
        }
        if (endTimeAt.defined) {
          writer.writeInt("endTimeAt", endTimeAt.value);
        }
        if (endTimeString.defined) {
          writer.writeString("endTimeString", endTimeString.value);
        }
        if (focusTimeSecond.defined) {
          writer.writeInt("focusTimeSecond", focusTimeSecond.value);
        }
        if (focusScore.defined) {
          writer.writeInt("focusScore", focusScore.value);
        }
        if (timerInfo.defined) {
          writer.writeString("timerInfo", timerInfo.value);
        }
        // archived goes through writeBoolean and, like the other fields, only when it is defined.
        if (archived.defined) {
          writer.writeBoolean("archived", archived.value);
        }
        // The value is handed to the writer as-is, null included, tagged with CustomType.LONG for
        // the writer to resolve; updatedAt below follows the same rule.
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
    // Computed on first call and cached; if two threads race here, both derive the same value from
    // the same final fields and store it.
    if (!$hashCodeMemoized) {
      // Applies 21 rounds of multiply by 1000003 and then XOR with the next field's hash, in
      // declaration order and with int overflow wrapping: after the first round h = 1000003 ^
      // id.hashCode(), and each later round multiplies that running value before mixing in the
      // next field, so a field's position affects its contribution.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= localId.hashCode();
      h *= 1000003;
      h ^= categoryId.hashCode();
      h *= 1000003;
      h ^= categoryLocalId.hashCode();
      h *= 1000003;
      h ^= date.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= set.hashCode();
      h *= 1000003;
      h ^= pomo.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= startTimeAt.hashCode();
      h *= 1000003;
      h ^= startTimeString.hashCode();
      h *= 1000003;
      h ^= endTimeAt.hashCode();
      h *= 1000003;
      h ^= endTimeString.hashCode();
      h *= 1000003;
      h ^= focusTimeSecond.hashCode();
      h *= 1000003;
      h ^= focusScore.hashCode();
      h *= 1000003;
      h ^= timerInfo.hashCode();
      h *= 1000003;
      h ^= archived.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= updatedAt.hashCode();
      // The hash is stored before the flag is raised; with the order reversed, another thread
      // could see the flag set while $hashCode still read 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // A null argument fails the instanceof test below and falls through to false.
    if (o == this) {
      return true;
    }
    if (o instanceof InputGraphQLPomo) {
      InputGraphQLPomo that = (InputGraphQLPomo) o;
      // Compares the wrappers rather than the unwrapped values, in the same order the hash uses,
      // and stops at the first field that differs; equal objects therefore produce equal hashes.
      return this.id.equals(that.id) 
       && this.userId.equals(that.userId) 
       && this.localId.equals(that.localId) 
       && this.categoryId.equals(that.categoryId) 
       && this.categoryLocalId.equals(that.categoryLocalId) 
       && this.date.equals(that.date) 
       && this.type.equals(that.type) 
       && this.set.equals(that.set) 
       && this.pomo.equals(that.pomo) 
       && this.status.equals(that.status) 
       && this.description.equals(that.description) 
       && this.startTimeAt.equals(that.startTimeAt) 
       && this.startTimeString.equals(that.startTimeString) 
       && this.endTimeAt.equals(that.endTimeAt) 
       && this.endTimeString.equals(that.endTimeString) 
       && this.focusTimeSecond.equals(that.focusTimeSecond) 
       && this.focusScore.equals(that.focusScore) 
       && this.timerInfo.equals(that.timerInfo) 
       && this.archived.equals(that.archived) 
       && this.createdAt.equals(that.createdAt) 
       && this.updatedAt.equals(that.updatedAt);
    }
    return false;
  }

  /**
   * Setters replace any earlier value for the same field and return this for chaining; build() may
   * be called repeatedly, and every result shares the current wrapper references.
   */
  public static final class Builder {
    /**
     * All 21 fields start absent, which keeps every wrapper non-null for the outer class even if a
     * setter is never called.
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

    Builder() {
    }

    /**
     * Plain setters wrap the argument with Input.fromNullable, which marks the field as defined
     * even when the argument is null, so null is written out explicitly rather than omitted.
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
    /**
     * Setting startTimeAt leaves startTimeString untouched; each form has its own setter and is
     * kept separately.
     */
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
     * The Input setters accept a prepared wrapper, so passing Input.absent() unsets a field again;
     * a null wrapper fails at once at checkNotNull with the given message instead of later in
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
    /**
     * Same check as the other Input setters; the message names the field so a failure can be
     * traced to the right call.
     */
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
     * The 21 arguments are positional and must follow the constructor's parameter order; many
     * neighbours are Integer or String, so a swapped pair such as date and type would compile and
     * write values under the wrong keys.
     */
    public InputGraphQLPomo build() {
      return new InputGraphQLPomo(id, userId, localId, categoryId, categoryLocalId, date, type, set, pomo, status, description, startTimeAt, startTimeString, endTimeAt, endTimeString, focusTimeSecond, focusScore, timerInfo, archived, createdAt, updatedAt);
    }
  }
}
