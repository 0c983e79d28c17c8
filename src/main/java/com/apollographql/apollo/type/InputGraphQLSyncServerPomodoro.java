/*
 * Holds a GraphQL input object with two optional members, post and patch, each wrapping a nested
 * input object that carries its own marshaller. Callers fill a Builder, call build(), then hand
 * marshaller() to an InputFieldWriter. Each member is written only when its Input is defined, so a
 * member the builder never touched is left out of the request. hashCode is computed once and
 * cached in two volatile fields, and equals compares the same two wrappers.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class InputGraphQLSyncServerPomodoro implements InputType {
  private final Input<InputGraphQLSyncServerPomodoroPost> post;

  private final Input<InputGraphQLSyncServerPomodoroPatch> patch;

  /**
   * Cached hash, read only after $hashCodeMemoized is true; transient, so a deserialized copy
   * starts unmemoized and recomputes it.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputGraphQLSyncServerPomodoro(Input<InputGraphQLSyncServerPomodoroPost> post,
      Input<InputGraphQLSyncServerPomodoroPatch> patch) {
    this.post = post;
    this.patch = patch;
  }

  public InputGraphQLSyncServerPomodoroPost post() {
    // Returns null both when post was never set and when it was set to null, so this getter cannot
    // tell the two apart.
    return this.post.value;
  }

  public InputGraphQLSyncServerPomodoroPatch patch() {
    return this.patch.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent post writes nothing, while a defined post with a null value writes the key
        // with an explicit null.
        if (InputGraphQLSyncServerPomodoro.this.post.defined) {
          writer.writeObject("post", InputGraphQLSyncServerPomodoro.this.post.value != null ? InputGraphQLSyncServerPomodoro.this.post.value.marshaller() : null);
        }
        if (InputGraphQLSyncServerPomodoro.this.patch.defined) {
          writer.writeObject("patch", InputGraphQLSyncServerPomodoro.this.patch.value != null ? InputGraphQLSyncServerPomodoro.this.patch.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR per field, so order matters; if both wrapper hashes were 0, h goes 1,
    // 1000003, then 1000003*1000003 wraps in int arithmetic to -721379959.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= post.hashCode();
      h *= 1000003;
      h ^= patch.hashCode();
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
    if (o instanceof InputGraphQLSyncServerPomodoro) {
      InputGraphQLSyncServerPomodoro that = (InputGraphQLSyncServerPomodoro) o;
      return this.post.equals(that.post)
       && this.patch.equals(that.patch);
    }
    return false;
  }

  public static final class Builder {
    private Input<InputGraphQLSyncServerPomodoroPost> post = Input.absent();

    private Input<InputGraphQLSyncServerPomodoroPatch> patch = Input.absent();

    Builder() {
    }

    public Builder post(InputGraphQLSyncServerPomodoroPost post) {
      // fromNullable keeps a null argument as a defined value, so post(null) sends an explicit
      // null rather than omitting the key.
      this.post = Input.fromNullable(post);
      return this;
    }

    public Builder postInput(Input<InputGraphQLSyncServerPomodoroPost> post) {
      // Takes a ready-made wrapper, so passing Input.absent() unsets post again; a null wrapper is
      // rejected at once.
      this.post = Utils.checkNotNull(post, "post == null");
      return this;
    }

    public Builder patch(InputGraphQLSyncServerPomodoroPatch patch) {
      this.patch = Input.fromNullable(patch);
      return this;
    }

    public Builder patchInput(Input<InputGraphQLSyncServerPomodoroPatch> patch) {
      this.patch = Utils.checkNotNull(patch, "patch == null");
      return this;
    }

    public InputGraphQLSyncServerPomodoro build() {
      return new InputGraphQLSyncServerPomodoro(post, patch);
    }
  }
}
