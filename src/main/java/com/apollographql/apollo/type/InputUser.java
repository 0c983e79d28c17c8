/*
 * Carries a user's fields as an immutable GraphQL input object and writes them out for a request.
 * A Builder starts with every field absent, lets callers set fields by plain value or by Input,
 * and build() passes the result to the package-private constructor. The marshaller writes only
 * defined fields, in declaration order, sending the two timestamp fields as the custom scalar
 * CustomType.LONG. Equality and the memoized hash code compare all eight Input wrappers.
 */
package com.apollographql.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class InputUser implements InputType {

  /**
   * Fields hold Input wrappers so that marshal can tell a field the caller never set from one set
   * to a value.
   */
  private final Input<String> email;

  private final Input<String> id;

  private final Input<String> nickname;

  private final Input<String> preference;

  private final Input<Integer> signup_from;

  private final Input<String> image;

  private final Input<Object> createdAt;

  private final Input<Object> updatedAt;

  /**
   * Cached hash, excluded from Java serialization by transient and published across threads by
   * volatile.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a reader that sees true here also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the Inputs unchecked; Builder guarantees none of them is null.
   */
  InputUser(Input<String> email, Input<String> id, Input<String> nickname, Input<String> preference,
      Input<Integer> signup_from, Input<String> image, Input<Object> createdAt,
      Input<Object> updatedAt) {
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
   * Accessors unwrap the Input and return its value only, without the defined flag.
   */
  public String email() {
    return email.value;
  }

  public String id() {
    return id.value;
  }

  public String nickname() {
    return nickname.value;
  }

  public String preference() {
    return preference.value;
  }

  public Integer signup_from() {
    return signup_from.value;
  }

  public String image() {
    return image.value;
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
    // Each call returns a fresh marshaller bound to this instance's final fields.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only defined fields are written, so an unset field is left out of the written object; a
        // field set to null still calls the writer with null.
        if (InputUser.this.email.defined) {
          writer.writeString("email", InputUser.this.email.value);
        }
        if (InputUser.this.id.defined) {
          writer.writeString("id", InputUser.this.id.value);
        }
        if (InputUser.this.nickname.defined) {
          writer.writeString("nickname", InputUser.this.nickname.value);
        }
        if (InputUser.this.preference.defined) {
          writer.writeString("preference", InputUser.this.preference.value);
        }
        if (InputUser.this.signup_from.defined) {
          writer.writeInt("signup_from", InputUser.this.signup_from.value);
        }
        if (InputUser.this.image.defined) {
          writer.writeString("image", InputUser.this.image.value);
        }
        // Timestamps are written through writeCustom as CustomType.LONG, leaving the conversion of
        // the Object value to the writer.
        if (InputUser.this.createdAt.defined) {
          writer.writeCustom("createdAt", CustomType.LONG, InputUser.this.createdAt.value != null ? InputUser.this.createdAt.value : null);
        }
        if (InputUser.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.LONG, InputUser.this.updatedAt.value != null ? InputUser.this.updatedAt.value : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on first call and cached; concurrent first calls may each compute it, but they
    // produce the same value from the same final fields.
    if (!$hashCodeMemoized) {
      // Multiply by 1000003, then XOR the next field's hash, for all eight fields in order,
      // letting int overflow wrap; for example, after email h equals 1000003 ^ email.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= nickname.hashCode();
      h *= 1000003;
      h ^= preference.hashCode();
      h *= 1000003;
      h ^= signup_from.hashCode();
      h *= 1000003;
      h ^= image.hashCode();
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
    // Because InputUser is final, only another InputUser can match, and it is equal only when all
    // eight Inputs are equal.
    if (o instanceof InputUser) {
      InputUser that = (InputUser) o;
      return this.email.equals(that.email)
       && this.id.equals(that.id)
       && this.nickname.equals(that.nickname)
       && this.preference.equals(that.preference)
       && this.signup_from.equals(that.signup_from)
       && this.image.equals(that.image)
       && this.createdAt.equals(that.createdAt)
       && this.updatedAt.equals(that.updatedAt);
    }
    return false;
  }

  /**
   * A fresh Builder holds only absent fields, so building it at once gives an InputUser that
   * writes no fields.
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

    /**
     * Plain setters wrap the value with Input.fromNullable and overwrite any earlier setting; null
     * still replaces the absent default.
     */
    public Builder email(String email) {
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

    /**
     * Input setters accept any non-null Input, for example Input.absent() to clear a field; a null
     * Input fails in Utils.checkNotNull with a message naming the field.
     */
    public Builder emailInput(Input<String> email) {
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

    /**
     * Builds from the current Inputs without resetting the builder, so it can be changed and built
     * again for a separate InputUser.
     */
    public InputUser build() {
      return new InputUser(email, id, nickname, preference, signup_from, image, createdAt, updatedAt);
    }
  }
}
