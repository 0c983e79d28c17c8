/*
 * Defines a GraphQL mutation that takes two required strings, appId and code, and returns one
 * nullable Boolean field. A request flows from the constructor, which rejects null inputs, into
 * Variables, whose ordered valueMap and marshaller give OperationRequestBodyComposer the values to
 * serialize. A response flows the other way: each parse overload reaches
 * SimpleOperationResponseParser, and Data.Mapper reads the usePresent field through
 * Data.$responseFields. Data's marshaller uses that same descriptor array to write the field back,
 * so the mapper and marshaller stay aligned by index.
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

public final class UsePresentMutation
    implements Mutation<UsePresentMutation.Data, UsePresentMutation.Data, UsePresentMutation.Variables> {
  /**
   * Opaque identifier returned unchanged by operationId(); it is a fixed constant, not computed
   * from the query.
   */
  public static final String OPERATION_ID = "ecb69a3ed22d5c3c086439b79fffdb62eb401c6d3d62cbc8deb339521b72922b";

  /**
   * Compacted once at class load. Its variable names appId and code must agree with the keys in
   * Variables and with the variableName entries in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UsePresent($appId: String!, $code: String!) {\n"
        + "  usePresent(appId: $appId, code: $code)\n"
        + "}"
  );

  /**
   * One shared OperationName instance, so name() returns the same object each time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UsePresent";
    }
  };

  private final UsePresentMutation.Variables variables;

  /**
   * Null checks happen here, before Variables is built, because Variables stores its arguments
   * unchecked.
   */
  public UsePresentMutation(@NotNull String appId, @NotNull String code) {
    Utils.checkNotNull(appId, "appId == null");
    Utils.checkNotNull(code, "code == null");
    variables = new UsePresentMutation.Variables(appId, code);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UsePresentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UsePresentMutation.Data> responseFieldMapper() {
    // A new stateless Mapper per call; it keeps nothing between parses.
    return new UsePresentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UsePresentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString overloads and the default-adapter overloads all arrive here, giving one parse
    // path.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UsePresentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UsePresentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT; only String and Boolean values pass through this
    // mutation.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UsePresentMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean no automatic query persistence and the full query document
    // included; the other overloads differ only in where their flags and adapters come from.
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
  public UsePresentMutation.Data wrapData(UsePresentMutation.Data data) {
    // Data is its own wrapped form, so the same object is returned.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is the only response field. Each argument is bound by variable name to appId or
     * code, and the true flag marks the result optional, which is why usePresent is a nullable
     * Boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("usePresent", "usePresent", new UnmodifiableMapBuilder<String, Object>(2)
        .put("appId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appId")
        .build())
        .put("code", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "code")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds null when the server sends null for usePresent.
     */
    final @Nullable Boolean usePresent;

    public Data(@Nullable Boolean usePresent) {
      this.usePresent = usePresent;
    }

    public @Nullable Boolean usePresent() {
      return this.usePresent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes through the same descriptor the Mapper reads, so marshalling and mapping use
          // one field definition.
          writer.writeBoolean($responseFields[0], usePresent);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the Boolean by descriptor, not by a hard-coded name, so it follows any change made
        // in $responseFields.
        final Boolean usePresent = reader.readBoolean($responseFields[0]);
        return new Data(usePresent);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String appId;

    private final String code;

    /**
     * Keeps appId and code in insertion order for valueMap(). It is transient, so it is not part
     * of this object's Java serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String appId, @NotNull String code) {
      this.appId = appId;
      this.code = code;
      this.valueMap.put("appId", appId);
      this.valueMap.put("code", code);
    }

    public @NotNull String appId() {
      return appId;
    }

    public @NotNull String code() {
      return code;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns an unmodifiable view, so callers can read the values but not change them; changes
      // to the backing map would still show through.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Field names and order here match valueMap, so both views of the variables agree.
          writer.writeString("appId", appId);
          writer.writeString("code", code);
        }
      };
    }
  }
}
