/*
 * Wraps one GraphQL mutation that sends a single required string, app, as the argument of the
 * server field makePresent and reads back that field as a nullable string. The constructor rejects
 * a null app and fixes it in Variables, whose valueMap and marshaller feed
 * OperationRequestBodyComposer when a request body is built. Responses come back through the parse
 * overloads, which all end in SimpleOperationResponseParser; that parser drives Data.Mapper, which
 * reads the field described by Data.$responseFields into a Data object. Data.marshaller writes the
 * same field back out with the same descriptor, so reading and writing share one field table.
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

public final class MakePresentMutation
    implements Mutation<MakePresentMutation.Data, MakePresentMutation.Data, MakePresentMutation.Variables> {
  /**
   * Fixed identifier reported by operationId(); the request composer can use it in place of the
   * document text when automatic persisted queries are asked for.
   */
  public static final String OPERATION_ID = "93d7c7b6d530d59ff0cd5a046fab3741837e8b4d68bb63c4e9ba9b1d55f8a2e2";

  /**
   * Minified once, when the class is initialized, so every request reuses the same string; the
   * declared variable $app must keep the name used as the key in Variables and in the argument map
   * of Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation MakePresent($app: String!) {\n"
        + "  makePresent(app: $app)\n"
        + "}"
  );

  /**
   * One shared instance; name() gives the operation name exactly as written after the mutation
   * keyword in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MakePresent";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so every request built from
   * this instance sends the same app value.
   */
  private final MakePresentMutation.Variables variables;

  public MakePresentMutation(@NotNull String app) {
    // Fails fast here so a null app never reaches Variables, whose constructor does no check of
    // its own.
    Utils.checkNotNull(app, "app == null");
    variables = new MakePresentMutation.Variables(app);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public MakePresentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MakePresentMutation.Data> responseFieldMapper() {
    // A new mapper on each call; it keeps no fields, so creating one per parse costs only an
    // allocation.
    return new MakePresentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MakePresentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the response JSON and calls
    // responseFieldMapper() to turn its data part into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MakePresentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so byte-string input can take the BufferedSource path
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<MakePresentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<MakePresentMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags false and true: no automatic persisted query, and the full document text goes
    // into the body.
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

  /**
   * Data is also the wrapped type in this Mutation's type parameters, so nothing needs wrapping
   * and the same object comes back.
   */
  @Override
  public MakePresentMutation.Data wrapData(MakePresentMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable entry (the true flag) for makePresent; its argument map marks app as taken from
     * the operation variable named app rather than a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("makePresent", "makePresent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("app", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "app")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String makePresent;

    public Data(@Nullable String makePresent) {
      this.makePresent = makePresent;
    }

    public @Nullable String makePresent() {
      return this.makePresent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes makePresent, null included, under the descriptor at index 0, the same one
          // Mapper reads from.
          writer.writeString($responseFields[0], makePresent);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // A null makePresent in the response yields a Data holding null rather than an error,
        // because the field is declared nullable.
        final String makePresent = reader.readString($responseFields[0]);
        return new Data(makePresent);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String app;

    /**
     * LinkedHashMap keeps insertion order; the transient keyword leaves the map out of Java
     * serialization, while app still lives in its own field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String app) {
      this.app = app;
      this.valueMap.put("app", app);
    }

    public @NotNull String app() {
      return app;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over valueMap, so callers cannot add or drop variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes app as a string variable under the key app; this and valueMap() are two views
          // of the same single value.
          writer.writeString("app", app);
        }
      };
    }
  }
}
