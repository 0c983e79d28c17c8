/*
 * Defines a GraphQL mutation that sends two required string variables, the current and new
 * password, and reads back one nullable Boolean field. The constructor null-checks both inputs and
 * stores them in Variables, whose valueMap and marshaller supply them when
 * OperationRequestBodyComposer builds a request body. On the response side, every parse overload
 * ends in SimpleOperationResponseParser, and Data.Mapper turns the single field described by
 * Data.$responseFields into a Data instance. Data's marshaller writes that same field back out
 * through the same descriptor, so reading and writing share one definition of the response shape.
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

public final class UpdatePasswordMutation
    implements Mutation<UpdatePasswordMutation.Data, UpdatePasswordMutation.Data, UpdatePasswordMutation.Variables> {
  /**
   * Opaque fixed identifier handed out by operationId(); nothing in this class derives it from the
   * query text.
   */
  public static final String OPERATION_ID = "effca75e99a8e3207743eb4387c7c5f45bdc09aa1235261b38230f2fcf28df92";

  /**
   * Minified once when the class loads, so queryDocument() returns the same compact text on every
   * call. The variable names declared here, currentPassword and newPassword, are the keys
   * Variables writes and the keys the argument map in Data.$responseFields refers to.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePassword($currentPassword: String!, $newPassword: String!) {\n"
        + "  updatePassword(currentPassword: $currentPassword, newPassword: $newPassword)\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object for every mutation of this type.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePassword";
    }
  };

  private final UpdatePasswordMutation.Variables variables;

  /**
   * Both arguments are checked here because the Variables constructor stores whatever it is given
   * without checking.
   */
  public UpdatePasswordMutation(@NotNull String currentPassword, @NotNull String newPassword) {
    Utils.checkNotNull(currentPassword, "currentPassword == null");
    Utils.checkNotNull(newPassword, "newPassword == null");
    variables = new UpdatePasswordMutation.Variables(currentPassword, newPassword);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdatePasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdatePasswordMutation.Data> responseFieldMapper() {
    // Mapper has no fields, so a new instance per call carries no state between responses.
    return new UpdatePasswordMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString and default-adapter overloads all delegate down to this call, so response
    // parsing for this mutation has one path.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An Okio Buffer is a BufferedSource, so copying the bytes into one lets them go through the
    // same parse path as a stream.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // With no adapters given, ScalarTypeAdapters.DEFAULT is used; the only types involved here are
    // String inputs and a Boolean result.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true turn off automatic query persistence and include the full query
    // document, matching the parameter order of the three-argument overload below.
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
  public UpdatePasswordMutation.Data wrapData(UpdatePasswordMutation.Data data) {
    // Data already serves as the result type, so wrapping returns the same object.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The one response descriptor. Index 0 is used by both the marshaller and the Mapper. Its
     * argument map binds each field argument to the variable of the same name, and the true flag
     * marks the field optional, matching the nullable Boolean it fills.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("updatePassword", "updatePassword", new UnmodifiableMapBuilder<String, Object>(2)
        .put("currentPassword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "currentPassword")
        .build())
        .put("newPassword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "newPassword")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null whenever the response carries null for the field, which the optional descriptor allows.
     */
    final @Nullable Boolean updatePassword;

    public Data(@Nullable Boolean updatePassword) {
      this.updatePassword = updatePassword;
    }

    public @Nullable Boolean updatePassword() {
      return this.updatePassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], updatePassword);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads through the same descriptor index the marshaller writes, so a marshalled Data can
        // be mapped back to an equal value.
        final Boolean updatePassword = reader.readBoolean($responseFields[0]);
        return new Data(updatePassword);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String currentPassword;

    private final String newPassword;

    /**
     * Insertion-ordered, so currentPassword always comes before newPassword. It is transient, so
     * Java serialization skips it while keeping the two fields above.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String currentPassword, @NotNull String newPassword) {
      this.currentPassword = currentPassword;
      this.newPassword = newPassword;
      this.valueMap.put("currentPassword", currentPassword);
      this.valueMap.put("newPassword", newPassword);
    }

    public @NotNull String currentPassword() {
      return currentPassword;
    }

    public @NotNull String newPassword() {
      return newPassword;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers cannot change the values the request was built from, though the
      // view still reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the two values under the same names and in the same order as valueMap.
          writer.writeString("currentPassword", currentPassword);
          writer.writeString("newPassword", newPassword);
        }
      };
    }
  }
}
