/*
 * Defines a GraphQL mutation that sends an email and password and reads back a nested result: a
 * signInByEmail object with two nullable token strings and an optional user object holding a
 * nickname. On the request side, the constructor null-checks both inputs and stores them in
 * Variables, whose valueMap and marshaller feed OperationRequestBodyComposer. On the response
 * side, all parse overloads reach SimpleOperationResponseParser, which runs Data.Mapper. That
 * mapper hands the signInByEmail object to SignInByEmail.Mapper, which in turn hands the user
 * object to User.Mapper. Each level's marshaller mirrors its mapper field for field through the
 * same $responseFields array, and a nested marshaller is created only for a non-null child.
 */
package com.apollographql.apollo.sample;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInByEmailMutation
    implements Mutation<SignInByEmailMutation.Data, SignInByEmailMutation.Data, SignInByEmailMutation.Variables> {
  /**
   * Opaque constant returned as-is by operationId(); this class never computes it.
   */
  public static final String OPERATION_ID = "31820757458e65c22ba9c74d75408b7bb7b7f94bd48ac0b09e81c7a88a8a368c";

  /**
   * Minified once at class load. __typename is selected at both object levels because User and
   * SignInByEmail require it to be non-null. The variable names email and password match the keys
   * used by Variables and the argument map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SignInByEmail($email: String!, $password: String!) {\n"
        + "  signInByEmail(email: $email, password: $password) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    refreshToken\n"
        + "    user {\n"
        + "      __typename\n"
        + "      nickname\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SignInByEmail";
    }
  };

  private final SignInByEmailMutation.Variables variables;

  /**
   * Null inputs are rejected here, since Variables stores its arguments without checking.
   */
  public SignInByEmailMutation(@NotNull String email, @NotNull String password) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(password, "password == null");
    variables = new SignInByEmailMutation.Variables(email, password);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SignInByEmailMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SignInByEmailMutation.Data> responseFieldMapper() {
    // Returns the top-level mapper; it builds its nested SignInByEmail.Mapper, and through it a
    // User.Mapper, when it is constructed.
    return new SignInByEmailMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SignInByEmailMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload delegates to this one, so the nested mappers run on a single
    // path.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SignInByEmailMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SignInByEmailMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SignInByEmailMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true turn off automatic query persistence and include the query
    // document; the defaults are the same as in the no-argument overload.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SignInByEmailMutation.Data wrapData(SignInByEmailMutation.Data data) {
    // Data is also the wrapped type, so it is returned unchanged.
    return data;
  }

  /**
   * Innermost level of the result. SignInByEmail.Mapper fills it through User.Mapper, and
   * SignInByEmail's marshaller writes it.
   */
  public static class User {
    /**
     * Index 0 is the required __typename (optional flag false) and index 1 is the nullable
     * nickname. The marshaller and Mapper both address fields by these indices, so reordering the
     * array changes how both read and write.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String nickname;

    public User(@NotNull String __typename, @Nullable String nickname) {
      // Utils.checkNotNull rejects a null __typename, so a response lacking it fails when this
      // object is built, not when it is later used.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nickname = nickname;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes fields in array order; a null nickname is passed straight through as null.
          writer.writeString($responseFields[1], nickname);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        // If the reader returns null for __typename, the constructor call below rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String nickname = reader.readString($responseFields[1]);
        return new User(__typename, nickname);
      }
    }
  }

  /**
   * Middle level: holds the tokens and the optional user, and owns the mapping and marshalling of
   * its User child.
   */
  public static class SignInByEmail {
    /**
     * Four descriptors: the required __typename, then the nullable token, refreshToken and user.
     * The user entry is an object field with no arguments, which is the null map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String token;

    final @Nullable String refreshToken;

    final @Nullable User user;

    public SignInByEmail(@NotNull String __typename, @Nullable String token, @Nullable String refreshToken, @Nullable User user) {
      // Same non-null rule for __typename as in User; token, refreshToken and user may each be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.refreshToken = refreshToken;
      this.user = user;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String token() {
      return this.token;
    }

    public @Nullable String refreshToken() {
      return this.refreshToken;
    }

    public @Nullable User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          writer.writeString($responseFields[2], refreshToken);
          // A null user is written as a null object. Otherwise the User's own marshaller writes
          // its two fields inside the nested object.
          writer.writeObject($responseFields[3], user != null ? user.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SignInByEmail> {
      /**
       * One User.Mapper is created per SignInByEmail.Mapper and reused for every user read; it
       * holds no state.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public SignInByEmail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final String refreshToken = reader.readString($responseFields[2]);
        // readObject passes the reader for the nested user object to this callback, which
        // delegates to User.Mapper. All knowledge of User's fields therefore stays in User.
        final User user = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new SignInByEmail(__typename, token, refreshToken, user);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The top-level field takes email and password as arguments, each bound to the variable of the
     * same name. The true flag makes it optional, so Data may hold a null signInByEmail.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("signInByEmail", "signInByEmail", new UnmodifiableMapBuilder<String, Object>(2)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds null for signInByEmail; in that case there are no tokens and no
     * user to read.
     */
    final @Nullable SignInByEmail signInByEmail;

    public Data(@Nullable SignInByEmail signInByEmail) {
      this.signInByEmail = signInByEmail;
    }

    public @Nullable SignInByEmail signInByEmail() {
      return this.signInByEmail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object. Otherwise marshalling descends into
          // SignInByEmail and from there into User.
          writer.writeObject($responseFields[0], signInByEmail != null ? signInByEmail.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper, so the whole chain of nested mappers is built once per
       * responseFieldMapper() call.
       */
      final SignInByEmail.Mapper signInByEmailFieldMapper = new SignInByEmail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the top-level object through the same callback pattern SignInByEmail.Mapper uses
        // for user.
        final SignInByEmail signInByEmail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SignInByEmail>() {
          @Override
          public SignInByEmail read(ResponseReader reader) {
            return signInByEmailFieldMapper.map(reader);
          }
        });
        return new Data(signInByEmail);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String email;

    private final String password;

    /**
     * Insertion-ordered, so email always comes before password. It is transient, so it is left out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String email, @NotNull String password) {
      this.email = email;
      this.password = password;
      this.valueMap.put("email", email);
      this.valueMap.put("password", password);
    }

    public @NotNull String email() {
      return email;
    }

    public @NotNull String password() {
      return password;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the backing map: callers cannot modify the values, though the view
      // reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes both strings under the same names and in the same order as valueMap.
          writer.writeString("email", email);
          writer.writeString("password", password);
        }
      };
    }
  }
}
