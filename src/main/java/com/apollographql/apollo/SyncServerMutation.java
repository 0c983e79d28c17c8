/*
 * Defines one GraphQL mutation that sends a single sync input object and reads back eight lists of
 * per-record results, each keyed by a local id. The outer class carries the query text, its fixed
 * id and name, and the bound variables, and delegates parsing and request-body building to the
 * Apollo runtime. On parse, Data.Mapper reads the one root field, PomodoroSyncServer.Mapper reads
 * its eight lists, and each item mapper reads a flat object. Every model class keeps a
 * $responseFields array whose indexes the marshaller and mapper both use, so field order must stay
 * the same across the query text, the array, marshal and map.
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
import com.apollographql.apollo.type.InputGraphQLSyncServerPomodoro;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The same Data type is used for both the raw and the wrapped result, which is why wrapData can
 * return its argument unchanged.
 */
public final class SyncServerMutation
    implements Mutation<SyncServerMutation.Data, SyncServerMutation.Data, SyncServerMutation.Variables> {
  /**
   * Fixed operation id that operationId() returns; it is sent in place of the query text when the
   * body is composed without the document.
   */
  public static final String OPERATION_ID = "38fee28591244b50893046dc228eb5dd9ca205926eb33a7499edfe2995db3b52";

  /**
   * Minified once at class load. Each of the eight lists selects __typename and localId, and only
   * the four post lists also select serverId; the $responseFields arrays below mirror exactly
   * these selections.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SyncServer($input: InputGraphQLSyncServerPomodoro!) {\n"
        + "  pomodoroSyncServer(input: $input) {\n"
        + "    __typename\n"
        + "    postCategory {\n"
        + "      __typename\n"
        + "      localId\n"
        + "      serverId\n"
        + "    }\n"
        + "    patchCategory {\n"
        + "      __typename\n"
        + "      localId\n"
        + "    }\n"
        + "    postPomo {\n"
        + "      __typename\n"
        + "      localId\n"
        + "      serverId\n"
        + "    }\n"
        + "    patchPomo {\n"
        + "      __typename\n"
        + "      localId\n"
        + "    }\n"
        + "    postDDay {\n"
        + "      __typename\n"
        + "      localId\n"
        + "      serverId\n"
        + "    }\n"
        + "    patchDDay {\n"
        + "      __typename\n"
        + "      localId\n"
        + "    }\n"
        + "    postTimer {\n"
        + "      __typename\n"
        + "      localId\n"
        + "      serverId\n"
        + "    }\n"
        + "    patchTimer {\n"
        + "      __typename\n"
        + "      localId\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SyncServer";
    }
  };

  /**
   * Built once in the constructor, so a mutation instance always carries the same input for its
   * whole life.
   */
  private final SyncServerMutation.Variables variables;

  /**
   * Callers may construct directly or go through builder(); both paths reject a null input before
   * Variables is created.
   */
  public SyncServerMutation(@NotNull InputGraphQLSyncServerPomodoro input) {
    // Variables' own constructor does not check its argument, so this check is what keeps valueMap
    // and marshaller() from ever holding a null input.
    Utils.checkNotNull(input, "input == null");
    variables = new SyncServerMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SyncServerMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SyncServerMutation.Data> responseFieldMapper() {
    // A fresh mapper tree is built on each call: Data.Mapper creates one
    // PomodoroSyncServer.Mapper, which creates eight item mappers.
    return new SyncServerMutation.Data.Mapper();
  }

  /**
   * Starts an empty Builder; input must be set before build() or the build fails its null check.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SyncServerMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here; the runtime parser uses this operation's
    // responseFieldMapper() to turn the JSON into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SyncServerMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the ByteString overloads can reuse the
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SyncServerMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters, which suits this operation because every field it reads is
    // a built-in String or Int.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SyncServerMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes withQueryDocument=false and autoPersistQuery=true, so the default body carries the
    // operation id rather than the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the adapter-taking overload, differing only in using the default scalar
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean withQueryDocument,
      boolean autoPersistQuery, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether the query text is included, for example true and false to
    // send the document without persisted-query handling.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Returns the constant id rather than one computed from QUERY_DOCUMENT at runtime.
    return OPERATION_ID;
  }

  @Override
  public SyncServerMutation.Data wrapData(SyncServerMutation.Data data) {
    // Identity, because the data and wrapped types of this mutation are both Data.
    return data;
  }

  /**
   * One item of the patchTimer list; the selection for it has no serverId, so only the type name
   * and local id are kept.
   */
  public static class PatchTimer {
    /**
     * Index 0 is the required __typename and index 1 the optional localId, as the fourth argument
     * (false then true) marks; marshaller() and Mapper.map() read these by the same indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Boxed Integer so an absent or null localId in the response stays null instead of becoming 0.
     */
    final @Nullable Integer localId;

    public PatchTimer(@NotNull String __typename, @Nullable Integer localId) {
      // A null type name is rejected here, so a response missing __typename fails while the item
      // is built instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    /**
     * Writes the fields back in the same order and with the same descriptors that Mapper reads
     * them, so a marshal then map round trip returns an equal object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and cached; all fields are final, so the cached text stays accurate.
      // With type name T and localId 7 it reads PatchTimer{__typename=T, localId=7}.
      if ($toString == null) {
        $toString = "PatchTimer{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Fast path for identity; the field comparisons below would also return true.
      if (o == this) {
        return true;
      }
      if (o instanceof PatchTimer) {
        PatchTimer that = (PatchTimer) o;
        // __typename is compared directly since it cannot be null, while localId uses a null-aware
        // check so two items with null ids are equal.
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached, which is sound because every input field is final; two threads
      // may both compute it, but they store the same number.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 then XORs the next field hash, with int overflow simply
        // wrapping. For localId 5 the result is ((1000003 ^ h(__typename)) * 1000003) ^ 5.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the volatile flag true
        // also sees the stored value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Transient, so the cache is left out if the object is serialized.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because a computed hash of 0 cannot be told apart from the default 0 of
     * $hashCode.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stateless, so one instance can be reused for every list item, as PomodoroSyncServer.Mapper
     * does.
     */
    public static final class Mapper implements ResponseFieldMapper<PatchTimer> {
      @Override
      public PatchTimer map(ResponseReader reader) {
        // Reads in array order; readInt returns null when localId is null in the response, which
        // the constructor accepts.
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        return new PatchTimer(__typename, localId);
      }
    }
  }

  /**
   * One item of the postTimer list; unlike the patch types it also carries serverId, so all three
   * post-style classes differ from their patch pairs only by that third field.
   */
  public static class PostTimer {
    /**
     * Three descriptors: required __typename, then optional localId and serverId; index 2 is used
     * only by post-style classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverId", "serverId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    /**
     * Kept as a String, while localId is an Integer, matching the forString and forInt descriptors
     * at indexes 2 and 1.
     */
    final @Nullable String serverId;

    public PostTimer(@NotNull String __typename, @Nullable Integer localId,
        @Nullable String serverId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
      this.serverId = serverId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    public @Nullable String serverId() {
      return this.serverId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
          // serverId is written last to keep the same index order as Mapper.map().
          writer.writeString($responseFields[2], serverId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PostTimer{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId + ", "
          + "serverId=" + serverId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostTimer) {
        PostTimer that = (PostTimer) o;
        // All three fields take part; serverId uses the same null-aware comparison as localId.
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId))
         && (this.serverId == null ? that.serverId == null : this.serverId.equals(that.serverId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the two-field classes with one more multiply-and-XOR round for serverId; a
      // null serverId contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        h *= 1000003;
        h ^= (serverId == null) ? 0 : serverId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PostTimer> {
      @Override
      public PostTimer map(ResponseReader reader) {
        // Fields must be read in this order, since the constructor takes them positionally as
        // typename, localId, serverId.
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        final String serverId = reader.readString($responseFields[2]);
        return new PostTimer(__typename, localId, serverId);
      }
    }
  }

  /**
   * Result item of the patchDDay list, with the same two-field layout and behaviour as PatchTimer.
   */
  public static class PatchDDay {
    /**
     * Required __typename then optional localId, matching the patchDDay selection in
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    public PatchDDay(@NotNull String __typename, @Nullable Integer localId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    /**
     * Writes the type name then the local id, the order Mapper.map() reads them back.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PatchDDay{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another PatchDDay can be equal, even one with the same field values held in a
      // different item class.
      if (o instanceof PatchDDay) {
        PatchDDay that = (PatchDDay) o;
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached hash over __typename and localId, with null localId counted as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reused by PomodoroSyncServer.Mapper for every element of the patchDDay list.
     */
    public static final class Mapper implements ResponseFieldMapper<PatchDDay> {
      @Override
      public PatchDDay map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        return new PatchDDay(__typename, localId);
      }
    }
  }

  /**
   * Result item of the postDDay list, holding the server id returned for a record sent with a
   * given local id.
   */
  public static class PostDDay {
    /**
     * Descriptor order typename, localId, serverId is shared by all four post-style classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverId", "serverId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    final @Nullable String serverId;

    public PostDDay(@NotNull String __typename, @Nullable Integer localId,
        @Nullable String serverId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
      this.serverId = serverId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    public @Nullable String serverId() {
      return this.serverId;
    }

    /**
     * Three writes in descriptor order; a null localId or serverId is handed to the writer as
     * null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
          writer.writeString($responseFields[2], serverId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PostDDay{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId + ", "
          + "serverId=" + serverId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Field-by-field comparison with null-aware checks on the two optional fields.
      if (o instanceof PostDDay) {
        PostDDay that = (PostDDay) o;
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId))
         && (this.serverId == null ? that.serverId == null : this.serverId.equals(that.serverId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of the multiply-and-XOR scheme; the cached result is reused on later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        h *= 1000003;
        h ^= (serverId == null) ? 0 : serverId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds a PostDDay from one list element, reading its three fields in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<PostDDay> {
      @Override
      public PostDDay map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        final String serverId = reader.readString($responseFields[2]);
        return new PostDDay(__typename, localId, serverId);
      }
    }
  }

  /**
   * Result item of the patchPomo list, with the same two fields and logic as the other patch
   * classes.
   */
  public static class PatchPomo {
    /**
     * The localId descriptor is optional, so a null id in the response is kept as null rather than
     * rejected.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    public PatchPomo(@NotNull String __typename, @Nullable Integer localId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    /**
     * Serializes the type name and local id using indexes 0 and 1 of $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PatchPomo{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Null-aware equality on localId; __typename is compared directly because the constructor
      // rejects null.
      if (o instanceof PatchPomo) {
        PatchPomo that = (PatchPomo) o;
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash; recomputing would give the same value because the fields never change.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads one patchPomo element; a missing __typename fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<PatchPomo> {
      @Override
      public PatchPomo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        return new PatchPomo(__typename, localId);
      }
    }
  }

  /**
   * Result item of the postPomo list, with typename, local id and server id.
   */
  public static class PostPomo {
    /**
     * Same three descriptors as the other post classes; changing one of them means changing
     * marshaller() and Mapper.map() by the same index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverId", "serverId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    final @Nullable String serverId;

    public PostPomo(@NotNull String __typename, @Nullable Integer localId,
        @Nullable String serverId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
      this.serverId = serverId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    public @Nullable String serverId() {
      return this.serverId;
    }

    /**
     * Writes all three fields in the order the mapper expects them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
          writer.writeString($responseFields[2], serverId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PostPomo{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId + ", "
          + "serverId=" + serverId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two items are equal only when type name, localId and serverId all match, with null
      // matching only null.
      if (o instanceof PostPomo) {
        PostPomo that = (PostPomo) o;
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId))
         && (this.serverId == null ? that.serverId == null : this.serverId.equals(that.serverId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds three field hashes into one int; a null optional field adds nothing to the XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        h *= 1000003;
        h ^= (serverId == null) ? 0 : serverId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads typename, localId and serverId and passes them positionally to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<PostPomo> {
      @Override
      public PostPomo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        final String serverId = reader.readString($responseFields[2]);
        return new PostPomo(__typename, localId, serverId);
      }
    }
  }

  /**
   * Result item of the patchCategory list, mirroring the other patch classes.
   */
  public static class PatchCategory {
    /**
     * Required type name plus optional local id; there is no serverId in this selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    public PatchCategory(@NotNull String __typename, @Nullable Integer localId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    /**
     * Emits the two fields with the same descriptors the mapper uses.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PatchCategory{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares both fields, treating two null local ids as equal.
      if (o instanceof PatchCategory) {
        PatchCategory that = (PatchCategory) o;
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached two-field hash, computed on the first call only.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Creates one PatchCategory per list element from the reader it is given.
     */
    public static final class Mapper implements ResponseFieldMapper<PatchCategory> {
      @Override
      public PatchCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        return new PatchCategory(__typename, localId);
      }
    }
  }

  /**
   * Result item of the postCategory list, carrying both ids so a local record can be linked to its
   * server id.
   */
  public static class PostCategory {
    /**
     * Typename required, localId and serverId optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("localId", "localId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serverId", "serverId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer localId;

    final @Nullable String serverId;

    public PostCategory(@NotNull String __typename, @Nullable Integer localId,
        @Nullable String serverId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.localId = localId;
      this.serverId = serverId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer localId() {
      return this.localId;
    }

    public @Nullable String serverId() {
      return this.serverId;
    }

    /**
     * Three writes in descriptor order, mirrored by Mapper.map().
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], localId);
          writer.writeString($responseFields[2], serverId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PostCategory{"
          + "__typename=" + __typename + ", "
          + "localId=" + localId + ", "
          + "serverId=" + serverId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Null-aware comparison of both optional ids plus a direct type name check.
      if (o instanceof PostCategory) {
        PostCategory that = (PostCategory) o;
        return this.__typename.equals(that.__typename)
         && (this.localId == null ? that.localId == null : this.localId.equals(that.localId))
         && (this.serverId == null ? that.serverId == null : this.serverId.equals(that.serverId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field multiply-and-XOR hash, stored and reused after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (localId == null) ? 0 : localId.hashCode();
        h *= 1000003;
        h ^= (serverId == null) ? 0 : serverId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads one postCategory element in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<PostCategory> {
      @Override
      public PostCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer localId = reader.readInt($responseFields[1]);
        final String serverId = reader.readString($responseFields[2]);
        return new PostCategory(__typename, localId, serverId);
      }
    }
  }

  /**
   * Root result object that holds all eight result lists, one per record kind and action, in the
   * same order as QUERY_DOCUMENT.
   */
  public static class PomodoroSyncServer {
    /**
     * Index 0 is the type name and indexes 1 to 8 are the lists; all nine are required, so the
     * lists are never null, though any of them may be empty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("postCategory", "postCategory", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("patchCategory", "patchCategory", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("postPomo", "postPomo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("patchPomo", "patchPomo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("postDDay", "postDDay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("patchDDay", "patchDDay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("postTimer", "postTimer", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("patchTimer", "patchTimer", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Same order as the constructor parameters, the descriptor indexes and the reads in
     * Mapper.map().
     */
    final @NotNull List<PostCategory> postCategory;

    final @NotNull List<PatchCategory> patchCategory;

    final @NotNull List<PostPomo> postPomo;

    final @NotNull List<PatchPomo> patchPomo;

    final @NotNull List<PostDDay> postDDay;

    final @NotNull List<PatchDDay> patchDDay;

    final @NotNull List<PostTimer> postTimer;

    final @NotNull List<PatchTimer> patchTimer;

    /**
     * Takes the eight lists positionally; passing two of the same element type in swapped order
     * would compile fine but store them under the wrong fields.
     */
    public PomodoroSyncServer(@NotNull String __typename,
        @NotNull List<PostCategory> postCategory,
        @NotNull List<PatchCategory> patchCategory,
        @NotNull List<PostPomo> postPomo,
        @NotNull List<PatchPomo> patchPomo,
        @NotNull List<PostDDay> postDDay,
        @NotNull List<PatchDDay> patchDDay,
        @NotNull List<PostTimer> postTimer,
        @NotNull List<PatchTimer> patchTimer) {
      // Every argument is checked, so a response that omits any list fails here instead of leaving
      // a null field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list reference is stored as given, not copied, so the caller's list and this object
      // share the same elements.
      this.postCategory = Utils.checkNotNull(postCategory, "postCategory == null");
      this.patchCategory = Utils.checkNotNull(patchCategory, "patchCategory == null");
      this.postPomo = Utils.checkNotNull(postPomo, "postPomo == null");
      this.patchPomo = Utils.checkNotNull(patchPomo, "patchPomo == null");
      this.postDDay = Utils.checkNotNull(postDDay, "postDDay == null");
      this.patchDDay = Utils.checkNotNull(patchDDay, "patchDDay == null");
      this.postTimer = Utils.checkNotNull(postTimer, "postTimer == null");
      this.patchTimer = Utils.checkNotNull(patchTimer, "patchTimer == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<PostCategory> postCategory() {
      return this.postCategory;
    }

    public @NotNull List<PatchCategory> patchCategory() {
      return this.patchCategory;
    }

    public @NotNull List<PostPomo> postPomo() {
      return this.postPomo;
    }

    public @NotNull List<PatchPomo> patchPomo() {
      return this.patchPomo;
    }

    public @NotNull List<PostDDay> postDDay() {
      return this.postDDay;
    }

    public @NotNull List<PatchDDay> patchDDay() {
      return this.patchDDay;
    }

    public @NotNull List<PostTimer> postTimer() {
      return this.postTimer;
    }

    public @NotNull List<PatchTimer> patchTimer() {
      return this.patchTimer;
    }

    /**
     * Writes the type name and then each list, with a ListWriter per list that marshals every
     * element through that element's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 comes first to keep the same field order as the mapper.
          writer.writeString($responseFields[0], __typename);
          // The ListWriter gets an untyped List, so each element is cast back to its item class
          // before it is marshaled.
          writer.writeList($responseFields[1], postCategory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Keeps list order; an empty list writes an empty array.
              for (Object item : items) {
                // Each item supplies its own marshaller, so the item's fields are written with its
                // $responseFields descriptors.
                listItemWriter.writeObject(((PostCategory) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], patchCategory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PatchCategory) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], postPomo, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PostPomo) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], patchPomo, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PatchPomo) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], postDDay, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PostDDay) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[6], patchDDay, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PatchDDay) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[7], postTimer, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PostTimer) item).marshaller());
              }
            }
          });
          // Last list, index 8, matching the final selection in QUERY_DOCUMENT.
          writer.writeList($responseFields[8], patchTimer, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((PatchTimer) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Uses each list's own toString, so the cached text shows every item's typename and ids.
      if ($toString == null) {
        $toString = "PomodoroSyncServer{"
          + "__typename=" + __typename + ", "
          + "postCategory=" + postCategory + ", "
          + "patchCategory=" + patchCategory + ", "
          + "postPomo=" + postPomo + ", "
          + "patchPomo=" + patchPomo + ", "
          + "postDDay=" + postDDay + ", "
          + "patchDDay=" + patchDDay + ", "
          + "postTimer=" + postTimer + ", "
          + "patchTimer=" + patchTimer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality needs all nine fields to match, and List.equals compares the items in order using
      // their own equals.
      if (o instanceof PomodoroSyncServer) {
        PomodoroSyncServer that = (PomodoroSyncServer) o;
        return this.__typename.equals(that.__typename)
         && this.postCategory.equals(that.postCategory)
         && this.patchCategory.equals(that.patchCategory)
         && this.postPomo.equals(that.postPomo)
         && this.patchPomo.equals(that.patchPomo)
         && this.postDDay.equals(that.postDDay)
         && this.patchDDay.equals(that.patchDDay)
         && this.postTimer.equals(that.postTimer)
         && this.patchTimer.equals(that.patchTimer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached hash over the type name and eight list hashes; each List.hashCode in turn uses the
      // item hashes.
      if (!$hashCodeMemoized) {
        // Starts from 1 and runs nine multiply-and-XOR rounds, one per field in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= postCategory.hashCode();
        h *= 1000003;
        h ^= patchCategory.hashCode();
        h *= 1000003;
        h ^= postPomo.hashCode();
        h *= 1000003;
        h ^= patchPomo.hashCode();
        h *= 1000003;
        h ^= postDDay.hashCode();
        h *= 1000003;
        h ^= patchDDay.hashCode();
        h *= 1000003;
        h ^= postTimer.hashCode();
        h *= 1000003;
        h ^= patchTimer.hashCode();
        // Stored before the volatile flag is set, like in the item classes.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one reusable item mapper per list, created when this mapper is created and shared
     * across every element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<PomodoroSyncServer> {
      /**
       * The eight mapper fields are final and hold no per-call state, so reuse across elements and
       * calls gives the same results.
       */
      final PostCategory.Mapper postCategoryFieldMapper = new PostCategory.Mapper();

      final PatchCategory.Mapper patchCategoryFieldMapper = new PatchCategory.Mapper();

      final PostPomo.Mapper postPomoFieldMapper = new PostPomo.Mapper();

      final PatchPomo.Mapper patchPomoFieldMapper = new PatchPomo.Mapper();

      final PostDDay.Mapper postDDayFieldMapper = new PostDDay.Mapper();

      final PatchDDay.Mapper patchDDayFieldMapper = new PatchDDay.Mapper();

      final PostTimer.Mapper postTimerFieldMapper = new PostTimer.Mapper();

      final PatchTimer.Mapper patchTimerFieldMapper = new PatchTimer.Mapper();

      @Override
      public PomodoroSyncServer map(ResponseReader reader) {
        // Read first at index 0; the list reads that follow use indexes 1 through 8 in order.
        final String __typename = reader.readString($responseFields[0]);
        // readList invokes the ListReader once per element and collects the results into the
        // returned list.
        final List<PostCategory> postCategory = reader.readList($responseFields[1], new ResponseReader.ListReader<PostCategory>() {
          @Override
          public PostCategory read(ResponseReader.ListItemReader listItemReader) {
            // Each element is read as a nested object, giving a reader positioned on that
            // element's fields.
            return listItemReader.readObject(new ResponseReader.ObjectReader<PostCategory>() {
              @Override
              public PostCategory read(ResponseReader reader) {
                // Delegates to the shared PostCategory mapper; the other seven lists repeat this
                // shape with their own mapper and index.
                return postCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PatchCategory> patchCategory = reader.readList($responseFields[2], new ResponseReader.ListReader<PatchCategory>() {
          @Override
          public PatchCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PatchCategory>() {
              @Override
              public PatchCategory read(ResponseReader reader) {
                return patchCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PostPomo> postPomo = reader.readList($responseFields[3], new ResponseReader.ListReader<PostPomo>() {
          @Override
          public PostPomo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PostPomo>() {
              @Override
              public PostPomo read(ResponseReader reader) {
                return postPomoFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PatchPomo> patchPomo = reader.readList($responseFields[4], new ResponseReader.ListReader<PatchPomo>() {
          @Override
          public PatchPomo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PatchPomo>() {
              @Override
              public PatchPomo read(ResponseReader reader) {
                return patchPomoFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PostDDay> postDDay = reader.readList($responseFields[5], new ResponseReader.ListReader<PostDDay>() {
          @Override
          public PostDDay read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PostDDay>() {
              @Override
              public PostDDay read(ResponseReader reader) {
                return postDDayFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PatchDDay> patchDDay = reader.readList($responseFields[6], new ResponseReader.ListReader<PatchDDay>() {
          @Override
          public PatchDDay read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PatchDDay>() {
              @Override
              public PatchDDay read(ResponseReader reader) {
                return patchDDayFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PostTimer> postTimer = reader.readList($responseFields[7], new ResponseReader.ListReader<PostTimer>() {
          @Override
          public PostTimer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PostTimer>() {
              @Override
              public PostTimer read(ResponseReader reader) {
                return postTimerFieldMapper.map(reader);
              }
            });
          }
        });
        final List<PatchTimer> patchTimer = reader.readList($responseFields[8], new ResponseReader.ListReader<PatchTimer>() {
          @Override
          public PatchTimer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PatchTimer>() {
              @Override
              public PatchTimer read(ResponseReader reader) {
                return patchTimerFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments go in constructor order, and the constructor rejects a null for any list.
        return new PomodoroSyncServer(__typename, postCategory, patchCategory, postPomo, patchPomo, postDDay, patchDDay, postTimer, patchTimer);
      }
    }
  }

  /**
   * Top-level result: one optional root object, null when the response carries null for
   * pomodoroSyncServer.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named input, the
     * same key Variables puts in valueMap; the true flag makes the root object optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pomodoroSyncServer", "pomodoroSyncServer", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable, unlike the lists inside it, because the root descriptor is marked optional.
     */
    final @Nullable PomodoroSyncServer pomodoroSyncServer;

    public Data(@Nullable PomodoroSyncServer pomodoroSyncServer) {
      this.pomodoroSyncServer = pomodoroSyncServer;
    }

    public @Nullable PomodoroSyncServer pomodoroSyncServer() {
      return this.pomodoroSyncServer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null rather than calling a marshaller on it.
          writer.writeObject($responseFields[0], pomodoroSyncServer != null ? pomodoroSyncServer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached like the nested classes; for a null root it reads Data{pomodoroSyncServer=null}.
        $toString = "Data{"
          + "pomodoroSyncServer=" + pomodoroSyncServer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware, so two Data objects with null roots are equal.
        return (this.pomodoroSyncServer == null ? that.pomodoroSyncServer == null : this.pomodoroSyncServer.equals(that.pomodoroSyncServer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; with a null root the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (pomodoroSyncServer == null) ? 0 : pomodoroSyncServer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Entry point of response mapping, returned by responseFieldMapper().
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Owns the root mapper, which in turn owns the eight item mappers, so one Data.Mapper covers
       * the whole tree.
       */
      final PomodoroSyncServer.Mapper pomodoroSyncServerFieldMapper = new PomodoroSyncServer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is called only for a present root object; the result for a null root is
        // then null as well.
        final PomodoroSyncServer pomodoroSyncServer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PomodoroSyncServer>() {
          @Override
          public PomodoroSyncServer read(ResponseReader reader) {
            return pomodoroSyncServerFieldMapper.map(reader);
          }
        });
        // The root object may be null here, which the Data constructor accepts.
        return new Data(pomodoroSyncServer);
      }
    }
  }

  /**
   * Holds the single input variable and exposes it both as a map and as a marshaller for the
   * request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Not null-checked here; the outer constructor does that before creating Variables.
     */
    private final InputGraphQLSyncServerPomodoro input;

    /**
     * LinkedHashMap keeps insertion order; transient, so it is left out if the object is
     * serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull InputGraphQLSyncServerPomodoro input) {
      this.input = input;
      // The key must match the variableName in Data's argument map and the $input name in
      // QUERY_DOCUMENT.
      this.valueMap.put("input", input);
    }

    public @NotNull InputGraphQLSyncServerPomodoro input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the key input, delegating its fields to the input type's own
          // marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Mutable builder with one field; it can be reused, and each build() creates a new mutation from
   * the current input.
   */
  public static final class Builder {
    /**
     * Null until input() is called; build() rejects it if still unset.
     */
    private InputGraphQLSyncServerPomodoro input;

    /**
     * Package-private, so outside code obtains a builder through SyncServerMutation.builder().
     */
    Builder() {
    }

    /**
     * Replaces any earlier value and returns this, so calls can be chained.
     */
    public Builder input(@NotNull InputGraphQLSyncServerPomodoro input) {
      this.input = input;
      return this;
    }

    /**
     * Checks the input, then hands it to the public constructor, which checks it again before
     * building Variables.
     */
    public SyncServerMutation build() {
      // Fails here when input() was never called or was given null, before any mutation is
      // created.
      Utils.checkNotNull(input, "input == null");
      return new SyncServerMutation(input);
    }
  }
}
