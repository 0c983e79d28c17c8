/*
 * Defines the GraphQL mutation that signs a user up with email, password and nickname and reads
 * back a token and refresh token. The constructor checks the three strings and stores them in
 * Variables, whose valueMap and marshaller give them to OperationRequestBodyComposer when a
 * request body is composed. Responses go through SimpleOperationResponseParser, which uses
 * Data.Mapper; that mapper uses SignUpByEmail.Mapper for the nested object. Each type's
 * $responseFields array is shared by its Mapper and its marshaller, so reading and writing use the
 * same descriptors in the same order.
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

public final class SignUpByEmailMutation
    implements Mutation<SignUpByEmailMutation.Data, SignUpByEmailMutation.Data, SignUpByEmailMutation.Variables> {
  /**
   * Constant identifier for this operation, returned by operationId().
   */
  public static final String OPERATION_ID = "0350bc30538224df0026c61cd2fff448ef7f28e4bc8f8c1238854cc34e8a9fbb";

  /**
   * Minified once at class load. The variable names here must match the keys in Variables.valueMap
   * and the variableName entries in Data.$responseFields, for example "email" in all three places.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SignUpByEmail($email: String!, $password: String!, $nickname: String!) {\n"
        + "  signUpByEmail(email: $email, password: $password, nickname: $nickname) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    refreshToken\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance; its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SignUpByEmail";
    }
  };

  private final SignUpByEmailMutation.Variables variables;

  /**
   * The null checks run before Variables is built, so no Variables created here holds a null
   * argument.
   */
  public SignUpByEmailMutation(@NotNull String email, @NotNull String password, @NotNull String nickname) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(nickname, "nickname == null");
    variables = new SignUpByEmailMutation.Variables(email, password, nickname);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SignUpByEmailMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SignUpByEmailMutation.Data> responseFieldMapper() {
    // A new mapper on each call; it holds nothing but its nested mapper, so nothing is shared
    // between parses.
    return new SignUpByEmailMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SignUpByEmailMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here, with this operation supplying the mapper for the response's
    // data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SignUpByEmailMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SignUpByEmailMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters, so no custom scalar mappings apply.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SignUpByEmailMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, the same values as the
    // no-argument overload below.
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
  public SignUpByEmailMutation.Data wrapData(SignUpByEmailMutation.Data data) {
    // Data is both the raw and the wrapped type, so nothing is converted.
    return data;
  }

  /**
   * The object returned under signUpByEmail, read and written in $responseFields order.
   */
  public static class SignUpByEmail {
    /**
     * Only __typename is marked non-optional (false). token and refreshToken are optional (true),
     * which matches the single null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String token;

    final @Nullable String refreshToken;

    public SignUpByEmail(@NotNull String __typename, @Nullable String token, @Nullable String refreshToken) {
      // A response without __typename fails here, before an object with a null type name can
      // exist.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.refreshToken = refreshToken;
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

    /**
     * Writes back the same three fields with the same descriptors and in the same order that
     * Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          writer.writeString($responseFields[2], refreshToken);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SignUpByEmail> {
      @Override
      public SignUpByEmail map(ResponseReader reader) {
        // Indexes 0 to 2 stand for __typename, token and refreshToken; reordering $responseFields
        // without changing these lines would swap the values.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final String refreshToken = reader.readString($responseFields[2]);
        return new SignUpByEmail(__typename, token, refreshToken);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument is a map of kind "Variable" plus a variableName, so the field refers to the
     * operation variable of that name rather than to a literal value. The field is optional
     * (true), so the whole object may be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("signUpByEmail", "signUpByEmail", new UnmodifiableMapBuilder<String, Object>(3)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
        .build())
        .put("nickname", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nickname")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no signUpByEmail object.
     */
    final @Nullable SignUpByEmail signUpByEmail;

    public Data(@Nullable SignUpByEmail signUpByEmail) {
      this.signUpByEmail = signUpByEmail;
    }

    public @Nullable SignUpByEmail signUpByEmail() {
      return this.signUpByEmail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null, so marshaller() is never called on a missing object.
          writer.writeObject($responseFields[0], signUpByEmail != null ? signUpByEmail.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final SignUpByEmail.Mapper signUpByEmailFieldMapper = new SignUpByEmail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SignUpByEmail signUpByEmail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SignUpByEmail>() {
          @Override
          public SignUpByEmail read(ResponseReader reader) {
            return signUpByEmailFieldMapper.map(reader);
          }
        });
        return new Data(signUpByEmail);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String email;

    private final String password;

    private final String nickname;

    /**
     * Transient, so Java serialization skips it. LinkedHashMap keeps the order email, password,
     * nickname, and the constructor fills it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; the outer constructor does the null checks before it calls this.
     */
    Variables(@NotNull String email, @NotNull String password, @NotNull String nickname) {
      this.email = email;
      this.password = password;
      this.nickname = nickname;
      this.valueMap.put("email", email);
      this.valueMap.put("password", password);
      this.valueMap.put("nickname", nickname);
    }

    public @NotNull String email() {
      return email;
    }

    public @NotNull String password() {
      return password;
    }

    public @NotNull String nickname() {
      return nickname;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the stored variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same three keys as valueMap, in the same order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("email", email);
          writer.writeString("password", password);
          writer.writeString("nickname", nickname);
        }
      };
    }
  }
}
