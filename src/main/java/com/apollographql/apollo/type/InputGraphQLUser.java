/*
 * Holds the fields of a GraphQL input object and turns them into request variables. Each field is
 * kept as an Input wrapper, so a field that was never set can be told apart from one that was set
 * to null. The Builder fills the wrappers and build() passes them to the package-private
 * constructor. The anonymous marshaller then writes only the defined wrappers to an
 * InputFieldWriter. equals and hashCode compare the same eight wrappers, and the hash is computed
 * once and cached.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

// Type: InputObject
public final class InputGraphQLUser implements InputType {
  /**
   * Each field holds a wrapper rather than a bare value, because only the wrapper's defined flag
   * decides whether the marshaller writes the field. The Builder's defaults and checkNotNull keep
   * every wrapper non-null.
   */
  private final Input<String> email;

  private final Input<String> id;

  private final Input<String> nickname;

  private final Input<String> preference;

  private final Input<Integer> signup_from;

  private final Input<String> image;

  /**
   * Typed as Object because it is written as the custom scalar CustomType.LONG. Converting the
   * value is left to the writer for that scalar, not to this class.
   */
  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Holds the cached hash, which is valid only after hashCodeMemoized becomes true. Neither cache
   * field takes part in equals.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private, so code outside the package must go through builder(). The wrappers are
   * stored without null checks, which relies on the Builder never passing a null wrapper.
   */
  InputGraphQLUser(Input<String> email, Input<String> id, Input<String> nickname,
      Input<String> preference, Input<Integer> signup_from, Input<String> image,
      Input<Object> createdAt, Input<Object> updatedAt) {
    this.email = email;
    this.id = id;
    this.nickname = nickname;
    this.preference = preference;
    this.signup_from = signup_from;
    this.image = image;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  /**
   * Returns the unwrapped value. It is null both when email was never set and when it was set to
   * null, and this accessor cannot tell the two apart.
   */
  public String email() {
    return this.email.value;
  }

  public String id() {
    return this.id.value;
  }

  public String nickname() {
    return this.nickname.value;
  }

  public String preference() {
    return this.preference.value;
  }

  public Integer signup_from() {
    return this.signup_from.value;
  }

  public String image() {
    return this.image.value;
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
    // Writes a field only if its wrapper is defined, and in declaration order. Unset fields are
    // left out of the payload, while a field set to null is still written with a null value.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (InputGraphQLUser.this.email.defined) {
          writer.writeString("email", (String)InputGraphQLUser.this.email.value);
        }
        if (InputGraphQLUser.this.id.defined) {
          writer.writeString("id", (String)InputGraphQLUser.this.id.value);
        }
        if (InputGraphQLUser.this.nickname.defined) {
          writer.writeString("nickname", (String)InputGraphQLUser.this.nickname.value);
        }
        if (InputGraphQLUser.this.preference.defined) {
          writer.writeString("preference", (String)InputGraphQLUser.this.preference.value);
        }
        if (InputGraphQLUser.this.signup_from.defined) {
          // The cast to Integer is kept as a boxed value, so a defined null is passed to writeInt
          // as null rather than unboxed.
          writer.writeInt("signup_from", (Integer)InputGraphQLUser.this.signup_from.value);
        }
        if (InputGraphQLUser.this.image.defined) {
          writer.writeString("image", (String)InputGraphQLUser.this.image.value);
        }
        if (InputGraphQLUser.this.createdAt.defined) {
          // The ternary yields the stored value in both branches, so a defined null reaches
          // writeCustom as null.
          writer.writeCustom("createdAt", CustomType.LONG, InputGraphQLUser.this.createdAt.value != null ? InputGraphQLUser.this.createdAt.value : null);
        }
        if (InputGraphQLUser.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputGraphQLUser.this.updatedAt.value != null ? InputGraphQLUser.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may race here. Each computes the same value from the immutable fields, so the
    // race does no harm beyond doing the work twice.
    if (!this.hashCodeMemoized) {
      int h = 1;
      // Multiply-then-xor over all eight wrappers in a fixed order, so swapping two field values
      // changes the hash. With an email hash of 0, h stays 1000003 after this step. The next
      // multiply gives 1000006000009, which wraps to -721379959 in int arithmetic.
      h *= 1000003;
      h ^= this.email.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.nickname.hashCode();
      h *= 1000003;
      h ^= this.preference.hashCode();
      h *= 1000003;
      h ^= this.signup_from.hashCode();
      h *= 1000003;
      h ^= this.image.hashCode();
      h *= 1000003;
      h ^= this.createdAt.hashCode();
      h *= 1000003;
      h ^= this.updatedAt.hashCode();
      // The hash is stored before the flag is set. A reader that sees the volatile flag as true
      // therefore also sees the finished hash and never a stale zero.
      this.hashCode = h;
      this.hashCodeMemoized = true;
    } 
    return this.hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof InputGraphQLUser) {
      InputGraphQLUser that = (InputGraphQLUser)o;
      // Compares the same eight wrappers that hashCode mixes, which keeps equal objects at equal
      // hashes. The check stops at the first mismatch.
      return (this.email.equals(that.email) && this.id.equals(that.id) && this.nickname.equals(that.nickname) && this.preference.equals(that.preference) && this.signup_from.equals(that.signup_from) && this.image.equals(that.image) && this.createdAt.equals(that.createdAt) && this.updatedAt.equals(that.updatedAt));
    } 
    return false;
  }

  /**
   * Every field starts as absent, so build() with no setter calls yields an object whose
   * marshaller writes nothing.
   */
  public static final class Builder {
    private Input<String> email = Input.absent();

    private Input<String> id = Input.absent();

    private Input<String> nickname = Input.absent();

    private Input<String> preference = Input.absent();

    private Input<Integer> signup_from = Input.absent();

    private Input<String> image = Input.absent();

    private Input<Object> createdAt = Input.absent();

    private Input<Object> updatedAt = Input.absent();

    Builder() {
    }

    public Builder email(String email) {
      // fromNullable marks the field as defined even for a null argument, so passing null here
      // sends an explicit null instead of omitting the field.
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = Input.fromNullable(nickname);
      return this;
    }

    public Builder preference(String preference) {
      this.preference = Input.fromNullable(preference);
      return this;
    }

    public Builder signup_from(Integer signup_from) {
      this.signup_from = Input.fromNullable(signup_from);
      return this;
    }

    public Builder image(String image) {
      this.image = Input.fromNullable(image);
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

    public Builder emailInput(Input<String> email) {
      // Takes a ready-made wrapper, which is the only way to put a field back to absent. A null
      // wrapper is rejected with the given message instead of being stored.
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder nicknameInput(Input<String> nickname) {
      this.nickname = Utils.checkNotNull(nickname, "nickname == null");
      return this;
    }

    public Builder preferenceInput(Input<String> preference) {
      this.preference = Utils.checkNotNull(preference, "preference == null");
      return this;
    }

    public Builder signup_fromInput(Input<Integer> signup_from) {
      this.signup_from = Utils.checkNotNull(signup_from, "signup_from == null");
      return this;
    }

    public Builder imageInput(Input<String> image) {
      this.image = Utils.checkNotNull(image, "image == null");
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

    public InputGraphQLUser build() {
      // May be called more than once. Each call builds a new object that shares the current
      // wrappers, and later setter calls do not affect objects already built.
      return new InputGraphQLUser(this.email, this.id, this.nickname, this.preference, this.signup_from, this.image, this.createdAt, this.updatedAt);
    }
  }
}
