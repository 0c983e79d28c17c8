/*
 * Wraps the RefreshToken mutation, which sends a required token string and gets back an object
 * holding __typename, token and refreshToken. Variables carries the single token value into the
 * request body; on the way back SimpleOperationResponseParser runs Data.Mapper, which hands the
 * nested object to a RefreshToken.Mapper it keeps for that purpose. RefreshToken is the only
 * nested type, and both it and Data own a $responseFields table that their marshaller and Mapper
 * index by position. __typename is the one field that must be present; the other two fields, and
 * the nested object itself, may be null.
 */
package com.apollographql.apollo;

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

public final class RefreshTokenMutation
    implements Mutation<RefreshTokenMutation.Data, RefreshTokenMutation.Data, RefreshTokenMutation.Variables> {
  /**
   * Identifier returned by operationId(), available to the request composer when automatic
   * persisted queries are used.
   */
  public static final String OPERATION_ID = "9eac10e26eade8b2f5ddd1aa018c3ac0b52aa447ef763f2e7f7ee5e6d2938f02";

  /**
   * The selection asks for __typename alongside token and refreshToken;
   * RefreshToken.$responseFields lists the same three names in the same order, so the document and
   * that table must change together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RefreshToken($token: String!) {\n"
        + "  refreshToken(token: $token) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    refreshToken\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RefreshToken";
    }
  };

  private final RefreshTokenMutation.Variables variables;

  public RefreshTokenMutation(@NotNull String token) {
    // A null token is refused here, before Variables is built.
    Utils.checkNotNull(token, "token == null");
    variables = new RefreshTokenMutation.Variables(token);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RefreshTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RefreshTokenMutation.Data> responseFieldMapper() {
    // New mapper per call; its only field is the nested RefreshToken.Mapper, built with it.
    return new RefreshTokenMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RefreshTokenMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here; the parser feeds the data object to responseFieldMapper(),
    // which builds the nested RefreshToken through Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RefreshTokenMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer and reuses the stream overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RefreshTokenMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RefreshTokenMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Flags false, true: no persisted-query mode, and the document is included in the body.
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
  public RefreshTokenMutation.Data wrapData(RefreshTokenMutation.Data data) {
    // Data is both the data type and the wrapped type, so it is returned as given.
    return data;
  }

  /**
   * Holds the object selected under the refreshToken field; it is reached only through
   * Data.refreshToken().
   */
  public static class RefreshToken {
    /**
     * __typename is declared non-null (false flag) and the other two nullable; none takes
     * arguments, so each argument map is null. Positions matter: indices 0, 1 and 2 are used
     * directly by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String token;

    final @Nullable String refreshToken;

    public RefreshToken(@NotNull String __typename, @Nullable String token, @Nullable String refreshToken) {
      // Throws when __typename is null, so a response object lacking __typename fails to map
      // rather than producing a RefreshToken.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // token and refreshToken are kept as given, null included.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three fields in table order, the same order Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          writer.writeString($responseFields[2], refreshToken);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<RefreshToken> {
      @Override
      public RefreshToken map(ResponseReader reader) {
        // A missing __typename reads as null here and is then rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final String refreshToken = reader.readString($responseFields[2]);
        return new RefreshToken(__typename, token, refreshToken);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The top-level refreshToken field is a nullable object whose token argument comes from the
     * variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("refreshToken", "refreshToken", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the whole object.
     */
    final @Nullable RefreshToken refreshToken;

    public Data(@Nullable RefreshToken refreshToken) {
      this.refreshToken = refreshToken;
    }

    public @Nullable RefreshToken refreshToken() {
      return this.refreshToken;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null instead of calling marshaller() on a null object, so an empty result
          // round-trips as a null field.
          writer.writeObject($responseFields[0], refreshToken != null ? refreshToken.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object; it keeps no state between
       * calls.
       */
      final RefreshToken.Mapper refreshTokenFieldMapper = new RefreshToken.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback builds the nested RefreshToken from the sub-reader; when the
        // field is null, Data ends up holding null.
        final RefreshToken refreshToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RefreshToken>() {
          @Override
          public RefreshToken read(ResponseReader reader) {
            return refreshTokenFieldMapper.map(reader);
          }
        });
        return new Data(refreshToken);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    /**
     * Holds token under the key token; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String token) {
      this.token = token;
      this.valueMap.put("token", token);
    }

    public @NotNull String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the one-entry map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes token as a string variable; this and valueMap() describe the same single value.
          writer.writeString("token", token);
        }
      };
    }
  }
}
