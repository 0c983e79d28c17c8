/*
 * Holds the patch payload of a sync request: four required lists of category, pomo, dday and timer
 * inputs plus an optional user, written as a GraphQL input object. The Builder collects the
 * values, build() refuses any list still null, and marshaller() later streams each list item by
 * item, delegating every element to its own marshaller. The user member follows the Input defined
 * rule, so it is sent only when set. hashCode folds all five members once and caches the result,
 * and equals compares the same five.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class InputGraphQLSyncServerPomodoroPatch implements InputType {
  /**
   * Stored as handed to the builder, not copied; build() guarantees the list itself is non-null,
   * but its elements may be null.
   */
  private final List<InputCategory> category;

  private final List<InputPomo> pomo;

  private final List<InputDDay> dday;

  private final List<InputTimer> timer;

  private final Input<InputUser> user;

  /**
   * Cached hash, valid only once $hashCodeMemoized is set; transient, so it is recomputed after
   * deserialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputGraphQLSyncServerPomodoroPatch(List<InputCategory> category, List<InputPomo> pomo,
      List<InputDDay> dday, List<InputTimer> timer, Input<InputUser> user) {
    this.category = category;
    this.pomo = pomo;
    this.dday = dday;
    this.timer = timer;
    this.user = user;
  }

  public List<InputCategory> category() {
    return this.category;
  }

  public List<InputPomo> pomo() {
    return this.pomo;
  }

  public List<InputDDay> dday() {
    return this.dday;
  }

  public List<InputTimer> timer() {
    return this.timer;
  }

  /**
   * Null both when user was never set and when it was set to null explicitly.
   */
  public InputUser user() {
    return this.user.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The four lists are written unconditionally and in this fixed order; an empty list still
        // writes its key, just with no items.
        writer.writeList("category", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputCategory $item : InputGraphQLSyncServerPomodoroPatch.this.category) {
              // A null element is written as a null list item rather than skipped, so item
              // positions match the source list.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeList("pomo", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputPomo $item : InputGraphQLSyncServerPomodoroPatch.this.pomo) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeList("dday", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputDDay $item : InputGraphQLSyncServerPomodoroPatch.this.dday) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeList("timer", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputTimer $item : InputGraphQLSyncServerPomodoroPatch.this.timer) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        // Only user is optional here: absent writes no key, defined with a null value writes an
        // explicit null.
        if (InputGraphQLSyncServerPomodoroPatch.this.user.defined) {
          writer.writeObject("user", InputGraphQLSyncServerPomodoroPatch.this.user.value != null ? InputGraphQLSyncServerPomodoroPatch.this.user.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on first call and then reused, so it reflects the list contents at that moment;
    // since each step multiplies before XOR, swapping the values of two members changes the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= category.hashCode();
      h *= 1000003;
      h ^= pomo.hashCode();
      h *= 1000003;
      h ^= dday.hashCode();
      h *= 1000003;
      h ^= timer.hashCode();
      h *= 1000003;
      h ^= user.hashCode();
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
    if (o instanceof InputGraphQLSyncServerPomodoroPatch) {
      InputGraphQLSyncServerPomodoroPatch that = (InputGraphQLSyncServerPomodoroPatch) o;
      // Lists use List.equals, so both element order and elements count; user compares the Input
      // wrappers.
      return this.category.equals(that.category)
       && this.pomo.equals(that.pomo)
       && this.dday.equals(that.dday)
       && this.timer.equals(that.timer)
       && this.user.equals(that.user);
    }
    return false;
  }

  public static final class Builder {
    private List<InputCategory> category;

    private List<InputPomo> pomo;

    private List<InputDDay> dday;

    private List<InputTimer> timer;

    /**
     * Starts absent, so a patch built without calling user or userInput omits the user key
     * entirely.
     */
    private Input<InputUser> user = Input.absent();

    Builder() {
    }

    /**
     * No null check here; a missing or null list is caught only when build() runs.
     */
    public Builder category(List<InputCategory> category) {
      this.category = category;
      return this;
    }

    public Builder pomo(List<InputPomo> pomo) {
      this.pomo = pomo;
      return this;
    }

    public Builder dday(List<InputDDay> dday) {
      this.dday = dday;
      return this;
    }

    public Builder timer(List<InputTimer> timer) {
      this.timer = timer;
      return this;
    }

    public Builder user(InputUser user) {
      this.user = Input.fromNullable(user);
      return this;
    }

    /**
     * Accepts a wrapper directly, so Input.absent() can reset user; a null wrapper throws at once.
     */
    public Builder userInput(Input<InputUser> user) {
      this.user = Utils.checkNotNull(user, "user == null");
      return this;
    }

    public InputGraphQLSyncServerPomodoroPatch build() {
      // Each list is required; the first null one throws with its name before any object is
      // created, so a built patch never holds a null list.
      Utils.checkNotNull(category, "category == null");
      Utils.checkNotNull(pomo, "pomo == null");
      Utils.checkNotNull(dday, "dday == null");
      Utils.checkNotNull(timer, "timer == null");
      return new InputGraphQLSyncServerPomodoroPatch(category, pomo, dday, timer, user);
    }
  }
}
