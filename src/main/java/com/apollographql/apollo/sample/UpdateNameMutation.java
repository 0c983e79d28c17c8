/*
 * Defines the GraphQL mutation that sets the user's nickname; its result is a single nullable
 * Boolean. The constructor checks the nickname and stores it in Variables, which supplies it
 * through valueMap and marshaller when OperationRequestBodyComposer builds the body. Responses go
 * through SimpleOperationResponseParser using Data.Mapper, which reads the one scalar field
 * straight from the reader with no nested mapper.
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

public final class UpdateNameMutation
    implements Mutation<UpdateNameMutation.Data, UpdateNameMutation.Data, UpdateNameMutation.Variables> {
  /**
   * Constant identifier for this operation, returned by operationId().
   */
  public static final String OPERATION_ID = "50e8fe6336b58474aa9d89ffa7027387dc0dc5d3cc14788b5ff5292e99914009";

  /**
   * The single variable $nickname must match the key in Variables.valueMap and the variableName in
   * Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateName($nickname: String!) {\n"
        + "  updateName(nickname: $nickname)\n"
        + "}"
  );

  /**
   * One shared instance; its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateName";
    }
  };

  private final UpdateNameMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so the stored nickname is never null when
   * created here.
   */
  public UpdateNameMutation(@NotNull String nickname) {
    Utils.checkNotNull(nickname, "nickname == null");
    variables = new UpdateNameMutation.Variables(nickname);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateNameMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateNameMutation.Data> responseFieldMapper() {
    // A new stateless mapper on each call.
    return new UpdateNameMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateNameMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateNameMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateNameMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateNameMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, the same values as the
    // no-argument overload.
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
  public UpdateNameMutation.Data wrapData(UpdateNameMutation.Data data) {
    // Data is both the raw and the wrapped type, so nothing is converted.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * A Boolean field whose nickname argument refers to the $nickname variable. It is optional
     * (true), so the value may be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updateName", "updateName", new UnmodifiableMapBuilder<String, Object>(1)
        .put("nickname", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nickname")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response gives no value for updateName.
     */
    final @Nullable Boolean updateName;

    public Data(@Nullable Boolean updateName) {
      this.updateName = updateName;
    }

    public @Nullable Boolean updateName() {
      return this.updateName;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the Boolean with the same descriptor Mapper reads it with; null is passed on as
          // it is.
          writer.writeBoolean($responseFields[0], updateName);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Read straight from the reader as a scalar; index 0 is the only field.
        final Boolean updateName = reader.readBoolean($responseFields[0]);
        return new Data(updateName);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String nickname;

    /**
     * Transient, so Java serialization skips it; the constructor fills it with the single nickname
     * entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; the outer constructor does the null check before it calls this.
     */
    Variables(@NotNull String nickname) {
      this.nickname = nickname;
      this.valueMap.put("nickname", nickname);
    }

    public @NotNull String nickname() {
      return nickname;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the stored variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key as valueMap.
          writer.writeString("nickname", nickname);
        }
      };
    }
  }
}
