/*
 * Wraps the Purchase mutation: it sends a required appId, an optional receipt and a required
 * integer premiumExpired, and reads back the nullable boolean field purchase. The constructor
 * checks the object arguments for null and stores all three in Variables, which builds both the
 * variable map and the marshaller used when a request body is composed. The receipt is an Input,
 * so it can be left out of the request entirely or sent, possibly as null; both paths in Variables
 * test the same defined flag. Parsing goes through SimpleOperationResponseParser and Data.Mapper,
 * reading the one field described in Data.$responseFields.
 */
package com.apollographql.apollo;

import com.apollographql.apollo.api.Input;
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

public final class PurchaseMutation
    implements Mutation<PurchaseMutation.Data, PurchaseMutation.Data, PurchaseMutation.Variables> {
  /**
   * Identifier reported by operationId(); the composer can send it instead of QUERY_DOCUMENT when
   * automatic persisted queries are requested.
   */
  public static final String OPERATION_ID = "a7cbe39d1e1b667a57fea501a7c7dc1c6286405b41d6a417a3577b4274bb85e0";

  /**
   * $receipt is the only variable without !, which matches it being an Input while $appId and
   * $premiumExpired are plain values; each variable name must equal its key in Variables and in
   * the argument map of Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation Purchase($appId: String!, $receipt: String, $premiumExpired: Int!) {\n"
        + "  purchase(appId: $appId, receipt: $receipt, premiumExpired: $premiumExpired)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Purchase";
    }
  };

  private final PurchaseMutation.Variables variables;

  /**
   * premiumExpired is a primitive int, so it cannot be null and needs no check; receipt must be a
   * non-null Input even when it carries no value.
   */
  public PurchaseMutation(@NotNull String appId, @NotNull Input<String> receipt, int premiumExpired) {
    Utils.checkNotNull(appId, "appId == null");
    // Only a null Input reference fails here; an Input that is defined but holds null is accepted
    // and later sent as an explicit null.
    Utils.checkNotNull(receipt, "receipt == null");
    variables = new PurchaseMutation.Variables(appId, receipt, premiumExpired);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PurchaseMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PurchaseMutation.Data> responseFieldMapper() {
    return new PurchaseMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PurchaseMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here; the parser passes the response's data object to Data.Mapper
    // via responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PurchaseMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer and reuses the stream overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PurchaseMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PurchaseMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Uses autoPersistQueries false and withQueryDocument true, so the document text is sent in
    // full.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; the two overloads above fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public PurchaseMutation.Data wrapData(PurchaseMutation.Data data) {
    // Data is both the data type and the wrapped type here, so it is returned unchanged.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable boolean entry; each of its three arguments maps to the operation variable of
     * the same name, so they are resolved from variables() rather than from literals.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("purchase", "purchase", new UnmodifiableMapBuilder<String, Object>(3)
        .put("appId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appId")
        .build())
        .put("receipt", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "receipt")
        .build())
        .put("premiumExpired", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "premiumExpired")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for purchase or leaves it out.
     */
    final @Nullable Boolean purchase;

    public Data(@Nullable Boolean purchase) {
      this.purchase = purchase;
    }

    public @Nullable Boolean purchase() {
      return this.purchase;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes purchase, null included, under the descriptor at index 0 that Mapper also
          // reads.
          writer.writeBoolean($responseFields[0], purchase);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // readBoolean gives a boxed Boolean, so a null in the response stays null instead of
        // turning into false.
        final Boolean purchase = reader.readBoolean($responseFields[0]);
        return new Data(purchase);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String appId;

    private final Input<String> receipt;

    private final int premiumExpired;

    /**
     * Filled in the order appId, receipt (when defined), premiumExpired; transient keeps the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String appId, @NotNull Input<String> receipt, int premiumExpired) {
      this.appId = appId;
      this.receipt = receipt;
      this.premiumExpired = premiumExpired;
      this.valueMap.put("appId", appId);
      // Only a defined receipt becomes a key. Example: an undefined receipt leaves valueMap() with
      // two keys, appId and premiumExpired; a receipt defined with value null gives three, with
      // receipt mapped to null.
      if (receipt.defined) {
        this.valueMap.put("receipt", receipt.value);
      }
      // The int is boxed to an Integer on the way into the map.
      this.valueMap.put("premiumExpired", premiumExpired);
    }

    public @NotNull String appId() {
      return appId;
    }

    /**
     * Returns the Input itself, so callers can still tell an omitted receipt from one sent as
     * null.
     */
    public @NotNull Input<String> receipt() {
      return receipt;
    }

    public int premiumExpired() {
      return premiumExpired;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Unmodifiable view, so callers cannot change what is sent after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("appId", appId);
          // Same defined test as the constructor, so the marshalled variables and valueMap() agree
          // on whether receipt is present.
          if (receipt.defined) {
            writer.writeString("receipt", receipt.value);
          }
          // Written with writeInt, so the value goes out as a number, never as a string.
          writer.writeInt("premiumExpired", premiumExpired);
        }
      };
    }
  }
}
