/*
 * Defines one GraphQL query that takes a required string variable, appType, and returns a list of
 * records, each with __typename, code and isUse. A query is built either through the constructor
 * or through Builder, and both reject a null appType. To send it, composeRequestBody passes the
 * operation, with its Variables, to OperationRequestBodyComposer. To read a reply, parse goes
 * through SimpleOperationResponseParser into Data.Mapper and then CheckMyPresent.Mapper, which
 * read fields by index from each class's $responseFields array. The marshallers use those same
 * arrays to write the objects back out, and Data and CheckMyPresent are value objects that cache
 * their toString and hashCode.
 */
package com.apollographql.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CheckMyPresentsQuery implements Query<CheckMyPresentsQuery.Data, CheckMyPresentsQuery.Data, CheckMyPresentsQuery.Variables> {
   /**
    * operationId() returns the same literal rather than this constant, so the two must be changed
    * together.
    */
   public static final String OPERATION_ID = "06d0533b47bb93ef3c1c5d461e9ba0f06b156523fc7b1d7fef26f7c27085c33e";
   public static final String QUERY_DOCUMENT;
   public static final OperationName OPERATION_NAME;
   private final CheckMyPresentsQuery.Variables variables;

   static {
      // Minified once at class load; the variable name $appType here must match the key written by
      // Variables and the argument map in Data.$responseFields.
      QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CheckMyPresents($appType: String!) {\n  checkMyPresents(appType: $appType) {\n    __typename\n    code\n    isUse\n  }\n}");
      OPERATION_NAME = new OperationName() {
         public String name() {
            return "CheckMyPresents";
         }
      };
   }

   /**
    * Checking here means Variables never holds a null appType, whichever way the query was
    * created.
    */
   public CheckMyPresentsQuery(String appType) {
      Utils.checkNotNull(appType, "appType == null");
      this.variables = new CheckMyPresentsQuery.Variables(appType);
   }

   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   public CheckMyPresentsQuery.Variables variables() {
      return this.variables;
   }

   public ResponseFieldMapper<CheckMyPresentsQuery.Data> responseFieldMapper() {
      return new CheckMyPresentsQuery.Data.Mapper();
   }

   public static Builder builder() {
      return new Builder();
   }

   public OperationName name() {
      return OPERATION_NAME;
   }

   /**
    * Every other parse overload ends here; the parser uses responseFieldMapper() to turn the
    * response's data object into a Data.
    */
   public Response<CheckMyPresentsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   public Response<CheckMyPresentsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      // The bytes are wrapped in an okio Buffer so this overload can reuse the stream-based path.
      return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   public Response<CheckMyPresentsQuery.Data> parse(BufferedSource source) throws IOException {
      return this.parse(source, ScalarTypeAdapters.DEFAULT);
   }

   public Response<CheckMyPresentsQuery.Data> parse(ByteString byteString) throws IOException {
      return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      // The defaults are autoPersistQueries false and withQueryDocument true, so the full query
      // text is sent; the no-argument overload below uses the same flags with default adapters.
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
   }

   public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * Lets the caller choose whether to use persisted-query mode and whether to include the query
    * text.
    */
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   public String operationId() {
      return "06d0533b47bb93ef3c1c5d461e9ba0f06b156523fc7b1d7fef26f7c27085c33e";
   }

   /**
    * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
    */
   public CheckMyPresentsQuery.Data wrapData(CheckMyPresentsQuery.Data data) {
      return data;
   }

   public static final class Variables extends Operation.Variables {
      private final String appType;
      /**
       * A LinkedHashMap keeps insertion order, and valueMap() hands out only an unmodifiable view
       * of it, so callers cannot add variables.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      Variables(String appType) {
         this.appType = appType;
         this.valueMap.put("appType", appType);
      }

      public String appType() {
         return this.appType;
      }

      public Map<String, Object> valueMap() {
         return Collections.unmodifiableMap(this.valueMap);
      }

      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
               // Writes the value under the same "appType" key that the query document declares.
               writer.writeString("appType", Variables.this.appType);
            }
         };
      }
   }

   public static class Data implements Operation.Data {
      static final ResponseField[] $responseFields;
      final List<CheckMyPresentsQuery.CheckMyPresent> checkMyPresents;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;
      private transient volatile String $toString;

      static {
         // A single non-optional list field whose appType argument is a reference to the operation
         // variable named appType, not a literal value; the Mapper and marshaller both read index
         // 0.
         $responseFields = new ResponseField[]{ResponseField.forList("checkMyPresents", "checkMyPresents", new UnmodifiableMapBuilder<String, Object>(1).put("appType", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "appType").build()).build(), false, Collections.emptyList())};
      }

      public Data(List<CheckMyPresentsQuery.CheckMyPresent> checkMyPresents) {
         // Only the list itself is required to be non-null; its elements are not checked.
         this.checkMyPresents = Utils.checkNotNull(checkMyPresents, "checkMyPresents == null");
      }

      public List<CheckMyPresentsQuery.CheckMyPresent> checkMyPresents() {
         return this.checkMyPresents;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               // Each element is written as a nested object through its own CheckMyPresent
               // marshaller.
               writer.writeList(CheckMyPresentsQuery.Data.$responseFields[0], CheckMyPresentsQuery.Data.this.checkMyPresents, new ResponseWriter.ListWriter() {
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                     for (Object item : items) {
                        CheckMyPresentsQuery.CheckMyPresent $checkMyPresent = (CheckMyPresentsQuery.CheckMyPresent) item;
                        listItemWriter.writeObject($checkMyPresent.marshaller());
                     }
                  }
               });
            }
         };
      }

      public String toString() {
         // Built on the first call and then cached, so any later change to the list's contents
         // will not show in the string.
         if (this.$toString == null) {
            this.$toString = "Data{checkMyPresents=" + this.checkMyPresents + "}";
         }

         return this.$toString;
      }

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof CheckMyPresentsQuery.Data) {
            CheckMyPresentsQuery.Data that = (CheckMyPresentsQuery.Data)o;
            return this.checkMyPresents.equals(that.checkMyPresents);
         } else {
            return false;
         }
      }

      public int hashCode() {
         // Computed once and memoized. For an empty list, whose hashCode is 1, this gives h = 1 *
         // 1000003 = 1000003, then 1000003 ^ 1 = 1000002.
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.checkMyPresents.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CheckMyPresentsQuery.Data> {
         /**
          * One element mapper is created per Data.Mapper and reused for every item in the list.
          */
         final CheckMyPresentsQuery.CheckMyPresent.Mapper checkMyPresentFieldMapper = new CheckMyPresentsQuery.CheckMyPresent.Mapper();

         public CheckMyPresentsQuery.Data map(ResponseReader reader) {
            // Reads the list field, then reads each element as a nested object and hands it to the
            // CheckMyPresent mapper.
            List<CheckMyPresentsQuery.CheckMyPresent> checkMyPresents = reader.readList(CheckMyPresentsQuery.Data.$responseFields[0], new ResponseReader.ListReader<CheckMyPresentsQuery.CheckMyPresent>() {
               public CheckMyPresentsQuery.CheckMyPresent read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<CheckMyPresentsQuery.CheckMyPresent>() {
                     public CheckMyPresentsQuery.CheckMyPresent read(ResponseReader reader) {
                        return Mapper.this.checkMyPresentFieldMapper.map(reader);
                     }
                  });
               }
            });
            return new CheckMyPresentsQuery.Data(checkMyPresents);
         }
      }
   }

   public static class CheckMyPresent {
      static final ResponseField[] $responseFields;
      final String __typename;
      final String code;
      final Boolean isUse;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      static {
         // The order here fixes the indexes used by the Mapper, the marshaller and the reads.
         // __typename is marked non-optional, while code and isUse are optional and may be null.
         $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("code", "code", null, true, Collections.emptyList()), ResponseField.forBoolean("isUse", "isUse", null, true, Collections.emptyList())};
      }

      public CheckMyPresent(String __typename, String code, Boolean isUse) {
         // Only __typename must be present; code and isUse accept null, matching their optional
         // response fields.
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.code = code;
         this.isUse = isUse;
      }

      public String __typename() {
         return this.__typename;
      }

      public String code() {
         return this.code;
      }

      public Boolean isUse() {
         return this.isUse;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               writer.writeString(CheckMyPresentsQuery.CheckMyPresent.$responseFields[0], CheckMyPresentsQuery.CheckMyPresent.this.__typename);
               writer.writeString(CheckMyPresentsQuery.CheckMyPresent.$responseFields[1], CheckMyPresentsQuery.CheckMyPresent.this.code);
               writer.writeBoolean(CheckMyPresentsQuery.CheckMyPresent.$responseFields[2], CheckMyPresentsQuery.CheckMyPresent.this.isUse);
            }
         };
      }

      public String toString() {
         if (this.$toString == null) {
            this.$toString = "CheckMyPresent{__typename=" + this.__typename + ", code=" + this.code + ", isUse=" + this.isUse + "}";
         }

         return this.$toString;
      }

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof CheckMyPresentsQuery.CheckMyPresent) {
            CheckMyPresentsQuery.CheckMyPresent that = (CheckMyPresentsQuery.CheckMyPresent)o;
            // The typename is compared directly because it is never null, while the nullable
            // fields count two nulls as equal.
            return this.__typename.equals(that.__typename) && (this.code == null ? that.code == null : this.code.equals(that.code)) && (this.isUse == null ? that.isUse == null : this.isUse.equals(that.isUse));
         } else {
            return false;
         }
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // Each field folds into h by multiply-then-xor with 1000003, and a null field
            // contributes 0.
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.code == null ? 0 : this.code.hashCode();
            h *= 1000003;
            h ^= this.isUse == null ? 0 : this.isUse.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CheckMyPresentsQuery.CheckMyPresent> {
         public CheckMyPresentsQuery.CheckMyPresent map(ResponseReader reader) {
            // Fields are read by position in $responseFields, so reordering that array changes
            // which value lands in which parameter.
            String __typename = reader.readString(CheckMyPresentsQuery.CheckMyPresent.$responseFields[0]);
            String code = reader.readString(CheckMyPresentsQuery.CheckMyPresent.$responseFields[1]);
            Boolean isUse = reader.readBoolean(CheckMyPresentsQuery.CheckMyPresent.$responseFields[2]);
            return new CheckMyPresentsQuery.CheckMyPresent(__typename, code, isUse);
         }
      }
   }

   public static final class Builder {
      private String appType;

      Builder() {
      }

      /**
       * There is no validation at this point; a null value is only rejected when build() is
       * called.
       */
      public Builder appType(String appType) {
         this.appType = appType;
         return this;
      }

      public CheckMyPresentsQuery build() {
         // Fails fast if appType was never set, before the constructor repeats the same check.
         Utils.checkNotNull(this.appType, "appType == null");
         return new CheckMyPresentsQuery(this.appType);
      }
   }
}
