/*
 * Holds the post payload of a sync request as four required lists of category, pomo, dday and
 * timer inputs and writes them as a GraphQL input object. The Builder collects the lists and
 * build() rejects any that is still null; marshaller() then writes every list in a fixed order,
 * each element through its own marshaller or as null. With no optional member, every key is always
 * present in the output. hashCode and equals work over the four lists, the hash being computed on
 * first use and cached.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class InputGraphQLSyncServerPomodoroPost implements InputType {
  /**
   * Kept as passed to the builder, not copied; non-null after build(), though individual elements
   * may be null.
   */
  private final List<InputCategory> category;

  private final List<InputPomo> pomo;

  private final List<InputDDay> dday;

  private final List<InputTimer> timer;

  /**
   * Cached hash, meaningful only after $hashCodeMemoized is true; transient, so a deserialized
   * copy recomputes it.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputGraphQLSyncServerPomodoroPost(List<InputCategory> category, List<InputPomo> pomo,
      List<InputDDay> dday, List<InputTimer> timer) {
    this.category = category;
    this.pomo = pomo;
    this.dday = dday;
    this.timer = timer;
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

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Keys are written in the order category, pomo, dday, timer; an empty list still emits its
        // key with no items.
        writer.writeList("category", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputCategory $item : InputGraphQLSyncServerPomodoroPost.this.category) {
              // Null elements become null list items instead of being dropped, keeping positions
              // aligned with the list.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeList("pomo", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputPomo $item : InputGraphQLSyncServerPomodoroPost.this.pomo) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeList("dday", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputDDay $item : InputGraphQLSyncServerPomodoroPost.this.dday) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        writer.writeList("timer", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputTimer $item : InputGraphQLSyncServerPomodoroPost.this.timer) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public int hashCode() {
    // Evaluated once per object; each round multiplies by 1000003 before XOR-ing the next list's
    // hash, so the same lists in different members give a different result.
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
    if (o instanceof InputGraphQLSyncServerPomodoroPost) {
      InputGraphQLSyncServerPomodoroPost that = (InputGraphQLSyncServerPomodoroPost) o;
      // List.equals compares size, order and elements, so the same items in another order make the
      // objects unequal.
      return this.category.equals(that.category)
       && this.pomo.equals(that.pomo)
       && this.dday.equals(that.dday)
       && this.timer.equals(that.timer);
    }
    return false;
  }

  public static final class Builder {
    private List<InputCategory> category;

    private List<InputPomo> pomo;

    private List<InputDDay> dday;

    private List<InputTimer> timer;

    Builder() {
    }

    /**
     * Stores the reference without checking it; a null list is only reported when build() runs.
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

    public InputGraphQLSyncServerPomodoroPost build() {
      // All four lists are required, and the first null one throws naming that list, so no
      // half-filled object is ever built.
      Utils.checkNotNull(category, "category == null");
      Utils.checkNotNull(pomo, "pomo == null");
      Utils.checkNotNull(dday, "dday == null");
      Utils.checkNotNull(timer, "timer == null");
      return new InputGraphQLSyncServerPomodoroPost(category, pomo, dday, timer);
    }
  }
}
