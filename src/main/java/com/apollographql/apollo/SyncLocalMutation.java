/*
 * Wraps the SyncLocal mutation: five required variables go up, and one pomodoroSyncLocal object
 * comes back holding a user record, four lists named category, pomo, dday and timer, each with
 * nodes and an endCursor, plus a syncAt value. Variables supplies the values to the request
 * composer, with syncAt written through the LONG custom scalar. On the way back
 * SimpleOperationResponseParser runs Data.Mapper, which walks down a tree of mappers, one per
 * nested type, each reading its own $responseFields table in index order; each marshaller writes
 * the same table in the same order. Node, Node1, Node2 and Node3 are the list entries of category,
 * pomo, dday and timer respectively.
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
import com.apollographql.apollo.type.CustomType;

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
 * Pulls what changed on the server since syncAt. The four lists are paged together: an empty
 * cursor starts after syncAt, and a null endCursor means no further page.
 */
public final class SyncLocalMutation
    implements Mutation<SyncLocalMutation.Data, SyncLocalMutation.Data, SyncLocalMutation.Variables> {
  /**
   * Identifier reported by operationId(); the request composer may send it in place of the
   * document when automatic persisted queries are requested.
   */
  public static final String OPERATION_ID = "c6fcc772d992d35c37982b6297822dae59745b422c5f06d1bbde3ecc4300ce59";

  /**
   * $syncAt is declared Long, which the Java side handles as CustomType.LONG; the four cursor
   * variables are required strings. Each selection set below must match, name for name and in
   * order, the $responseFields table of the nested class that reads it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SyncLocal($syncAt: Long!, $categoryEndCursor: String!, $pomoEndCursor: String!, $ddayEndCursor: String!, $timerEndCursor: String!) {\n"
        + "  pomodoroSyncLocal(syncAt: $syncAt, categoryEndCursor: $categoryEndCursor, pomoEndCursor: $pomoEndCursor, ddayEndCursor: $ddayEndCursor, timerEndCursor: $timerEndCursor) {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      updatedAt\n"
        + "      nickname\n"
        + "      preference\n"
        + "    }\n"
        + "    category {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        updatedAt\n"
        + "        color\n"
        + "        name\n"
        + "        archived\n"
        + "      }\n"
        + "      endCursor\n"
        + "    }\n"
        + "    pomo {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        updatedAt\n"
        + "        categoryId\n"
        + "        archived\n"
        + "        date\n"
        + "        type\n"
        + "        description\n"
        + "        startTimeAt\n"
        + "        startTimeString\n"
        + "        endTimeAt\n"
        + "        endTimeString\n"
        + "        focusTimeSecond\n"
        + "        focusScore\n"
        + "        timerInfo\n"
        + "      }\n"
        + "      endCursor\n"
        + "    }\n"
        + "    dday {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        updatedAt\n"
        + "        dateInt\n"
        + "        name\n"
        + "        archived\n"
        + "      }\n"
        + "      endCursor\n"
        + "    }\n"
        + "    timer {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        updatedAt\n"
        + "        archived\n"
        + "        title\n"
        + "        description\n"
        + "        timeSecond\n"
        + "      }\n"
        + "      endCursor\n"
        + "    }\n"
        + "    syncAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared name object returning the name written after the mutation keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SyncLocal";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so every request from this
   * instance carries the same five values.
   */
  private final SyncLocalMutation.Variables variables;

  /**
   * syncAt is typed Object because Long is a custom scalar here; how it is turned into JSON is
   * left to the ScalarTypeAdapters passed when the body is composed.
   */
  public SyncLocalMutation(@NotNull Object syncAt, @NotNull String categoryEndCursor, @NotNull String pomoEndCursor, @NotNull String ddayEndCursor, @NotNull String timerEndCursor) {
    // All five arguments are checked here, since Variables itself does no checks.
    Utils.checkNotNull(syncAt, "syncAt == null");
    Utils.checkNotNull(categoryEndCursor, "categoryEndCursor == null");
    Utils.checkNotNull(pomoEndCursor, "pomoEndCursor == null");
    Utils.checkNotNull(ddayEndCursor, "ddayEndCursor == null");
    Utils.checkNotNull(timerEndCursor, "timerEndCursor == null");
    // Argument order matches the declaration order of the variables in QUERY_DOCUMENT.
    variables = new SyncLocalMutation.Variables(syncAt, categoryEndCursor, pomoEndCursor, ddayEndCursor, timerEndCursor);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SyncLocalMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a fresh tree of mappers: Data.Mapper creates PomodoroSyncLocal.Mapper, which
   * creates five child mappers, and the four list mappers each create one node mapper.
   */
  @Override
  public ResponseFieldMapper<SyncLocalMutation.Data> responseFieldMapper() {
    return new SyncLocalMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SyncLocalMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here; the parser hands the data object to responseFieldMapper() and
    // uses the given adapters for every LONG field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SyncLocalMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they follow the stream path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SyncLocalMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so syncAt and each updatedAt are decoded with whatever
    // adapters that default set holds for CustomType.LONG.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SyncLocalMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Flags false and true: no persisted-query mode, document text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above but with the default scalar adapters, which also decide how the
    // syncAt variable is written.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes the caller's flags straight through to the composer.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SyncLocalMutation.Data wrapData(SyncLocalMutation.Data data) {
    // Data is both the data type and the wrapped type, so it is returned as given.
    return data;
  }

  /**
   * One entry of the timer list, read and written only through Timer.
   */
  public static class Node3 {
    /**
     * Seven descriptors; only __typename is non-null. Index 2 is the LONG custom type, and both
     * marshaller and Mapper cast that slot to CustomTypeField, so it must stay at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("archived", "archived", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeSecond", "timeSecond", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field that must be present; the constructor rejects null.
     */
    final @NotNull String __typename;

    final @Nullable String id;

    /**
     * Typed Object because it is the LONG custom scalar; its concrete class depends on the
     * adapters used when parsing.
     */
    final @Nullable Object updatedAt;

    final @Nullable Boolean archived;

    final @Nullable String title;

    final @Nullable String description;

    /**
     * Boxed so a missing timeSecond stays null rather than 0.
     */
    final @Nullable Integer timeSecond;

    public Node3(@NotNull String __typename, @Nullable String id, @Nullable Object updatedAt, @Nullable Boolean archived, @Nullable String title, @Nullable String description, @Nullable Integer timeSecond) {
      // Throws when __typename is null, so a list item missing it fails the whole parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.updatedAt = updatedAt;
      this.archived = archived;
      this.title = title;
      this.description = description;
      this.timeSecond = timeSecond;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable Object updatedAt() {
      return this.updatedAt;
    }

    public @Nullable Boolean archived() {
      return this.archived;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Integer timeSecond() {
      return this.timeSecond;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // The cast holds only because index 2 was built by forCustomType; inserting a field
          // before updatedAt would move it to index 3 and this line would fail with
          // ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], updatedAt);
          writer.writeBoolean($responseFields[3], archived);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], description);
          writer.writeInt($responseFields[6], timeSecond);
        }
      };
    }

    /**
     * Stateless; Timer.Mapper keeps one and calls it once per list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Node3> {
      @Override
      public Node3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // Decodes updatedAt through the CustomType.LONG adapter of the current parse.
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Boolean archived = reader.readBoolean($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        // readInt returns a boxed Integer, so null in the response stays null.
        final Integer timeSecond = reader.readInt($responseFields[6]);
        return new Node3(__typename, id, updatedAt, archived, title, description, timeSecond);
      }
    }
  }

  /**
   * The paged timer part of the result: a list of Node3 entries and the cursor that goes with it.
   */
  public static class Timer {
    /**
     * nodes is a non-null list (false flag) while endCursor is nullable; neither takes arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Must be present; an empty list is accepted, null is not.
     */
    final @NotNull List<Node3> nodes;

    /**
     * Kept exactly as sent, null included.
     */
    final @Nullable String endCursor;

    public Timer(@NotNull String __typename, @NotNull List<Node3> nodes, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null nodes list throws here, so a timer object without nodes fails the parse.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.endCursor = endCursor;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Node3> nodes() {
      return this.nodes;
    }

    public @Nullable String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the list under its descriptor; the ListWriter below turns each item into a
          // nested object.
          writer.writeList($responseFields[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The raw List forces a cast to Node3 per item; each item's own marshaller then
                // writes its seven fields.
                listItemWriter.writeObject(((Node3) item).marshaller());
              }
            }
          });
          // Written last, after nodes, following the table order.
          writer.writeString($responseFields[2], endCursor);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Timer> {
      /**
       * Created once with this mapper and reused for every item in nodes.
       */
      final Node3.Mapper node3FieldMapper = new Node3.Mapper();

      @Override
      public Timer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per list element. Example: a timer object whose nodes hold
        // two entries produces a two-item list from two node3FieldMapper.map calls.
        final List<Node3> nodes = reader.readList($responseFields[1], new ResponseReader.ListReader<Node3>() {
          @Override
          public Node3 read(ResponseReader.ListItemReader listItemReader) {
            // Each element is read as a nested object, so the Node3 mapper sees only that
            // element's fields.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node3>() {
              @Override
              public Node3 read(ResponseReader reader) {
                return node3FieldMapper.map(reader);
              }
            });
          }
        });
        // Read after nodes, matching the table and the marshaller.
        final String endCursor = reader.readString($responseFields[2]);
        return new Timer(__typename, nodes, endCursor);
      }
    }
  }

  /**
   * One entry of the dday list, read and written only through Dday.
   */
  public static class Node2 {
    /**
     * Six descriptors, with only __typename required; updatedAt at index 2 is the LONG custom type
     * and is cast by position in both directions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dateInt", "dateInt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("archived", "archived", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable Object updatedAt;

    /**
     * Boxed Integer, so an absent dateInt stays null rather than 0.
     */
    final @Nullable Integer dateInt;

    final @Nullable String name;

    final @Nullable Boolean archived;

    public Node2(@NotNull String __typename, @Nullable String id, @Nullable Object updatedAt, @Nullable Integer dateInt, @Nullable String name, @Nullable Boolean archived) {
      // Rejects a null __typename, failing the parse for that item.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.updatedAt = updatedAt;
      this.dateInt = dateInt;
      this.name = name;
      this.archived = archived;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable Object updatedAt() {
      return this.updatedAt;
    }

    public @Nullable Integer dateInt() {
      return this.dateInt;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Boolean archived() {
      return this.archived;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // Index 2 must remain the custom-type descriptor for this cast to hold.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], updatedAt);
          writer.writeInt($responseFields[3], dateInt);
          writer.writeString($responseFields[4], name);
          writer.writeBoolean($responseFields[5], archived);
        }
      };
    }

    /**
     * Stateless; Dday.Mapper holds one instance and calls it for each item.
     */
    public static final class Mapper implements ResponseFieldMapper<Node2> {
      @Override
      public Node2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // readInt gives a boxed Integer, keeping a null dateInt as null.
        final Integer dateInt = reader.readInt($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final Boolean archived = reader.readBoolean($responseFields[5]);
        return new Node2(__typename, id, updatedAt, dateInt, name, archived);
      }
    }
  }

  /**
   * The paged dday part of the result: a list of Node2 entries and its cursor.
   */
  public static class Dday {
    /**
     * Same shape as the other three list holders: required __typename and nodes, nullable
     * endCursor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required list; empty is fine, null is rejected by the constructor.
     */
    final @NotNull List<Node2> nodes;

    final @Nullable String endCursor;

    public Dday(@NotNull String __typename, @NotNull List<Node2> nodes, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null nodes list throws here rather than leaving the field empty.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.endCursor = endCursor;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Node2> nodes() {
      return this.nodes;
    }

    public @Nullable String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast to Node2 and written through its own marshaller.
          writer.writeList($responseFields[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Node2) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], endCursor);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Dday> {
      /**
       * Built once with this mapper and shared across all items of nodes.
       */
      final Node2.Mapper node2FieldMapper = new Node2.Mapper();

      @Override
      public Dday map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // One callback per list element, each reading a nested object into a Node2.
        final List<Node2> nodes = reader.readList($responseFields[1], new ResponseReader.ListReader<Node2>() {
          @Override
          public Node2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node2>() {
              @Override
              public Node2 read(ResponseReader reader) {
                return node2FieldMapper.map(reader);
              }
            });
          }
        });
        // Read after nodes, in table order.
        final String endCursor = reader.readString($responseFields[2]);
        return new Dday(__typename, nodes, endCursor);
      }
    }
  }

  /**
   * One entry of the pomo list and the widest node type, with fifteen fields; it is read and
   * written only through Pomo.
   */
  public static class Node1 {
    /**
     * Fifteen descriptors at indices 0 to 14, in the same order as the selection under pomo nodes;
     * only __typename is required, and index 2 is the LONG custom type cast by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryId", "categoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("archived", "archived", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("startTimeAt", "startTimeAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTimeString", "startTimeString", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("endTimeAt", "endTimeAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTimeString", "endTimeString", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("focusTimeSecond", "focusTimeSecond", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("focusScore", "focusScore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timerInfo", "timerInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    /**
     * The LONG custom scalar, typed Object; its class depends on the adapters used in parsing.
     */
    final @Nullable Object updatedAt;

    /**
     * A plain string, kept as sent.
     */
    final @Nullable String categoryId;

    final @Nullable Boolean archived;

    /**
     * date, type, startTimeAt, endTimeAt, focusTimeSecond and focusScore are all boxed Integers,
     * so each can be null independently.
     */
    final @Nullable Integer date;

    final @Nullable Integer type;

    final @Nullable String description;

    final @Nullable Integer startTimeAt;

    /**
     * Sent separately from startTimeAt, as a string; no link between the two is enforced here.
     */
    final @Nullable String startTimeString;

    final @Nullable Integer endTimeAt;

    final @Nullable String endTimeString;

    final @Nullable Integer focusTimeSecond;

    final @Nullable Integer focusScore;

    /**
     * The last field, at index 14; kept as the raw string sent.
     */
    final @Nullable String timerInfo;

    public Node1(@NotNull String __typename, @Nullable String id, @Nullable Object updatedAt, @Nullable String categoryId, @Nullable Boolean archived, @Nullable Integer date, @Nullable Integer type, @Nullable String description, @Nullable Integer startTimeAt, @Nullable String startTimeString, @Nullable Integer endTimeAt, @Nullable String endTimeString, @Nullable Integer focusTimeSecond, @Nullable Integer focusScore, @Nullable String timerInfo) {
      // Only __typename is checked; the other fourteen fields are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.updatedAt = updatedAt;
      this.categoryId = categoryId;
      this.archived = archived;
      this.date = date;
      this.type = type;
      this.description = description;
      this.startTimeAt = startTimeAt;
      this.startTimeString = startTimeString;
      this.endTimeAt = endTimeAt;
      this.endTimeString = endTimeString;
      this.focusTimeSecond = focusTimeSecond;
      this.focusScore = focusScore;
      this.timerInfo = timerInfo;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable Object updatedAt() {
      return this.updatedAt;
    }

    public @Nullable String categoryId() {
      return this.categoryId;
    }

    public @Nullable Boolean archived() {
      return this.archived;
    }

    public @Nullable Integer date() {
      return this.date;
    }

    public @Nullable Integer type() {
      return this.type;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Integer startTimeAt() {
      return this.startTimeAt;
    }

    public @Nullable String startTimeString() {
      return this.startTimeString;
    }

    public @Nullable Integer endTimeAt() {
      return this.endTimeAt;
    }

    public @Nullable String endTimeString() {
      return this.endTimeString;
    }

    public @Nullable Integer focusTimeSecond() {
      return this.focusTimeSecond;
    }

    public @Nullable Integer focusScore() {
      return this.focusScore;
    }

    public @Nullable String timerInfo() {
      return this.timerInfo;
    }

    /**
     * Writes all fifteen fields in table order, indices 0 to 14.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // Valid only while index 2 holds the custom-type descriptor.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], updatedAt);
          writer.writeString($responseFields[3], categoryId);
          writer.writeBoolean($responseFields[4], archived);
          writer.writeInt($responseFields[5], date);
          writer.writeInt($responseFields[6], type);
          writer.writeString($responseFields[7], description);
          writer.writeInt($responseFields[8], startTimeAt);
          writer.writeString($responseFields[9], startTimeString);
          writer.writeInt($responseFields[10], endTimeAt);
          writer.writeString($responseFields[11], endTimeString);
          writer.writeInt($responseFields[12], focusTimeSecond);
          writer.writeInt($responseFields[13], focusScore);
          writer.writeString($responseFields[14], timerInfo);
        }
      };
    }

    /**
     * Stateless; Pomo.Mapper keeps one and reuses it for every item.
     */
    public static final class Mapper implements ResponseFieldMapper<Node1> {
      @Override
      public Node1 map(ResponseReader reader) {
        // Reads in table order; the constructor argument order below must match the field order,
        // since several neighbours share a type and a swap would not fail to compile.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String categoryId = reader.readString($responseFields[3]);
        final Boolean archived = reader.readBoolean($responseFields[4]);
        final Integer date = reader.readInt($responseFields[5]);
        final Integer type = reader.readInt($responseFields[6]);
        final String description = reader.readString($responseFields[7]);
        final Integer startTimeAt = reader.readInt($responseFields[8]);
        final String startTimeString = reader.readString($responseFields[9]);
        final Integer endTimeAt = reader.readInt($responseFields[10]);
        final String endTimeString = reader.readString($responseFields[11]);
        final Integer focusTimeSecond = reader.readInt($responseFields[12]);
        final Integer focusScore = reader.readInt($responseFields[13]);
        final String timerInfo = reader.readString($responseFields[14]);
        // Argument order follows the constructor signature; swapping two Integer or String
        // arguments would still compile but misplace values.
        return new Node1(__typename, id, updatedAt, categoryId, archived, date, type, description, startTimeAt, startTimeString, endTimeAt, endTimeString, focusTimeSecond, focusScore, timerInfo);
      }
    }
  }

  /**
   * The paged pomo part of the result: a list of Node1 entries and its cursor.
   */
  public static class Pomo {
    /**
     * Required __typename and nodes, nullable endCursor, none with arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required list of Node1; empty is allowed, null is not.
     */
    final @NotNull List<Node1> nodes;

    final @Nullable String endCursor;

    public Pomo(@NotNull String __typename, @NotNull List<Node1> nodes, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Throws on a null list, so a pomo object without nodes fails the parse.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.endCursor = endCursor;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Node1> nodes() {
      return this.nodes;
    }

    public @Nullable String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast to Node1 and marshalled with its fifteen fields.
          writer.writeList($responseFields[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Node1) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], endCursor);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Pomo> {
      /**
       * One Node1.Mapper shared across all items of this list.
       */
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Pomo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // One callback per element. Example: three entries under nodes yield a three-item list, in
        // the same order as the response.
        final List<Node1> nodes = reader.readList($responseFields[1], new ResponseReader.ListReader<Node1>() {
          @Override
          public Node1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node1>() {
              @Override
              public Node1 read(ResponseReader reader) {
                return node1FieldMapper.map(reader);
              }
            });
          }
        });
        // Read after nodes, matching the table order.
        final String endCursor = reader.readString($responseFields[2]);
        return new Pomo(__typename, nodes, endCursor);
      }
    }
  }

  /**
   * One entry of the category list, read and written only through Category.
   */
  public static class Node {
    /**
     * Six descriptors with only __typename required; index 2 is the LONG custom type and is cast
     * by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("archived", "archived", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable Object updatedAt;

    /**
     * color and name are plain strings kept as sent; no format is checked.
     */
    final @Nullable String color;

    final @Nullable String name;

    final @Nullable Boolean archived;

    public Node(@NotNull String __typename, @Nullable String id, @Nullable Object updatedAt, @Nullable String color, @Nullable String name, @Nullable Boolean archived) {
      // Rejects a null __typename, failing the parse for that item.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.updatedAt = updatedAt;
      this.color = color;
      this.name = name;
      this.archived = archived;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable Object updatedAt() {
      return this.updatedAt;
    }

    public @Nullable String color() {
      return this.color;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Boolean archived() {
      return this.archived;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // Holds only while updatedAt stays at index 2.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], updatedAt);
          writer.writeString($responseFields[3], color);
          writer.writeString($responseFields[4], name);
          writer.writeBoolean($responseFields[5], archived);
        }
      };
    }

    /**
     * Stateless; Category.Mapper keeps one instance for all items.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // Decoded with the CustomType.LONG adapter of the current parse.
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String color = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final Boolean archived = reader.readBoolean($responseFields[5]);
        return new Node(__typename, id, updatedAt, color, name, archived);
      }
    }
  }

  /**
   * The paged category part of the result: a list of Node entries and its cursor.
   */
  public static class Category {
    /**
     * Required __typename and nodes, nullable endCursor, as in the other list holders.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required list of Node; empty passes, null is rejected.
     */
    final @NotNull List<Node> nodes;

    final @Nullable String endCursor;

    public Category(@NotNull String __typename, @NotNull List<Node> nodes, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Throws on a null list, so a category object without nodes fails the parse.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.endCursor = endCursor;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Node> nodes() {
      return this.nodes;
    }

    public @Nullable String endCursor() {
      return this.endCursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Casts each item to Node and writes it through its own marshaller.
          writer.writeList($responseFields[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Node) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], endCursor);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      /**
       * One Node.Mapper created with this mapper and reused for every item.
       */
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as its own nested object into a Node.
        final List<Node> nodes = reader.readList($responseFields[1], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after nodes, in table order.
        final String endCursor = reader.readString($responseFields[2]);
        return new Category(__typename, nodes, endCursor);
      }
    }
  }

  /**
   * The user record of the result; unlike the four lists it has no nodes or cursor.
   */
  public static class User {
    /**
     * Four descriptors; here updatedAt is at index 1, not 2, and both marshaller and Mapper cast
     * that slot.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.LONG, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("preference", "preference", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The LONG custom scalar, typed Object.
     */
    final @Nullable Object updatedAt;

    final @Nullable String nickname;

    final @Nullable String preference;

    public User(@NotNull String __typename, @Nullable Object updatedAt, @Nullable String nickname, @Nullable String preference) {
      // Only __typename is checked; the other three are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.updatedAt = updatedAt;
      this.nickname = nickname;
      this.preference = preference;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Object updatedAt() {
      return this.updatedAt;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    public @Nullable String preference() {
      return this.preference;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Index 1 must stay the custom-type descriptor for this cast to hold.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], updatedAt);
          writer.writeString($responseFields[2], nickname);
          writer.writeString($responseFields[3], preference);
        }
      };
    }

    /**
     * Stateless; PomodoroSyncLocal.Mapper keeps one instance.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Decoded through the CustomType.LONG adapter, like every updatedAt in this file.
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        final String preference = reader.readString($responseFields[3]);
        return new User(__typename, updatedAt, nickname, preference);
      }
    }
  }

  /**
   * The single object returned by pomodoroSyncLocal, grouping the user record, the four paged
   * lists and syncAt.
   */
  public static class PomodoroSyncLocal {
    /**
     * Seven descriptors: __typename and syncAt are required (false flag), the five nested objects
     * are nullable, so any of them may be missing while the result still maps.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pomo", "pomo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dday", "dday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("timer", "timer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("syncAt", "syncAt", null, false, CustomType.LONG, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * user, category, pomo, dday and timer may each be null independently.
     */
    final @Nullable User user;

    final @Nullable Category category;

    final @Nullable Pomo pomo;

    final @Nullable Dday dday;

    final @Nullable Timer timer;

    /**
     * Required, and the only field besides __typename the constructor checks.
     */
    final @NotNull Object syncAt;

    public PomodoroSyncLocal(@NotNull String __typename, @Nullable User user, @Nullable Category category, @Nullable Pomo pomo, @Nullable Dday dday, @Nullable Timer timer, @NotNull Object syncAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = user;
      this.category = category;
      this.pomo = pomo;
      this.dday = dday;
      this.timer = timer;
      // A null syncAt throws here, so a result lacking syncAt fails the whole parse even when
      // every list was read.
      this.syncAt = Utils.checkNotNull(syncAt, "syncAt == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable User user() {
      return this.user;
    }

    public @Nullable Category category() {
      return this.category;
    }

    public @Nullable Pomo pomo() {
      return this.pomo;
    }

    public @Nullable Dday dday() {
      return this.dday;
    }

    public @Nullable Timer timer() {
      return this.timer;
    }

    public @NotNull Object syncAt() {
      return this.syncAt;
    }

    /**
     * Writes the seven fields in table order, nesting each present object through its own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each nested object is written as null when absent, instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
          writer.writeObject($responseFields[2], category != null ? category.marshaller() : null);
          writer.writeObject($responseFields[3], pomo != null ? pomo.marshaller() : null);
          writer.writeObject($responseFields[4], dday != null ? dday.marshaller() : null);
          writer.writeObject($responseFields[5], timer != null ? timer.marshaller() : null);
          // syncAt goes through writeCustom at index 6, so it is encoded by the LONG adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], syncAt);
        }
      };
    }

    /**
     * Holds one child mapper per nested object, all built with this mapper and reused on each map
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<PomodoroSyncLocal> {
      final User.Mapper userFieldMapper = new User.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      final Pomo.Mapper pomoFieldMapper = new Pomo.Mapper();

      final Dday.Mapper ddayFieldMapper = new Dday.Mapper();

      final Timer.Mapper timerFieldMapper = new Timer.Mapper();

      /**
       * Reads the seven fields strictly in table order: __typename, the five objects, then syncAt.
       */
      @Override
      public PomodoroSyncLocal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback runs for a present user object; a null user field leaves user null.
        final User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final Category category = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Category>() {
          @Override
          public Category read(ResponseReader reader) {
            return categoryFieldMapper.map(reader);
          }
        });
        final Pomo pomo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Pomo>() {
          @Override
          public Pomo read(ResponseReader reader) {
            return pomoFieldMapper.map(reader);
          }
        });
        final Dday dday = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Dday>() {
          @Override
          public Dday read(ResponseReader reader) {
            return ddayFieldMapper.map(reader);
          }
        });
        final Timer timer = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Timer>() {
          @Override
          public Timer read(ResponseReader reader) {
            return timerFieldMapper.map(reader);
          }
        });
        // syncAt is decoded last, through the LONG adapter, and checked for null by the
        // constructor.
        final Object syncAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        // Argument order must follow the constructor signature; the four list holders have
        // distinct types, so a swap among them would not compile.
        return new PomodoroSyncLocal(__typename, user, category, pomo, dday, timer, syncAt);
      }
    }
  }

  /**
   * Root of the result tree; Data.Mapper is where SimpleOperationResponseParser begins.
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose five arguments each map to the operation variable of the
     * same name, so all are resolved from variables().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pomodoroSyncLocal", "pomodoroSyncLocal", new UnmodifiableMapBuilder<String, Object>(5)
        .put("syncAt", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "syncAt")
        .build())
        .put("categoryEndCursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryEndCursor")
        .build())
        .put("pomoEndCursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pomoEndCursor")
        .build())
        .put("ddayEndCursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ddayEndCursor")
        .build())
        .put("timerEndCursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "timerEndCursor")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the whole result.
     */
    final @Nullable PomodoroSyncLocal pomodoroSyncLocal;

    public Data(@Nullable PomodoroSyncLocal pomodoroSyncLocal) {
      this.pomodoroSyncLocal = pomodoroSyncLocal;
    }

    public @Nullable PomodoroSyncLocal pomodoroSyncLocal() {
      return this.pomodoroSyncLocal;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no result, otherwise delegates to the nested marshaller,
          // which writes the whole tree.
          writer.writeObject($responseFields[0], pomodoroSyncLocal != null ? pomodoroSyncLocal.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper; its construction in turn builds every lower mapper.
       */
      final PomodoroSyncLocal.Mapper pomodoroSyncLocalFieldMapper = new PomodoroSyncLocal.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback hands the nested object to the PomodoroSyncLocal mapper; a null field
        // leaves Data holding null.
        final PomodoroSyncLocal pomodoroSyncLocal = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PomodoroSyncLocal>() {
          @Override
          public PomodoroSyncLocal read(ResponseReader reader) {
            return pomodoroSyncLocalFieldMapper.map(reader);
          }
        });
        return new Data(pomodoroSyncLocal);
      }
    }
  }

  /**
   * Holds the five request values; the constructor stores them without checks, relying on the
   * outer constructor's null checks.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Typed Object to match the LONG custom scalar; written through its adapter, not as a plain
     * number.
     */
    private final Object syncAt;

    private final String categoryEndCursor;

    private final String pomoEndCursor;

    private final String ddayEndCursor;

    private final String timerEndCursor;

    /**
     * Ordered like the variables in QUERY_DOCUMENT; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Object syncAt, @NotNull String categoryEndCursor, @NotNull String pomoEndCursor, @NotNull String ddayEndCursor, @NotNull String timerEndCursor) {
      this.syncAt = syncAt;
      this.categoryEndCursor = categoryEndCursor;
      this.pomoEndCursor = pomoEndCursor;
      this.ddayEndCursor = ddayEndCursor;
      this.timerEndCursor = timerEndCursor;
      // Always five keys, one per variable, since none of them is optional.
      this.valueMap.put("syncAt", syncAt);
      this.valueMap.put("categoryEndCursor", categoryEndCursor);
      this.valueMap.put("pomoEndCursor", pomoEndCursor);
      this.valueMap.put("ddayEndCursor", ddayEndCursor);
      this.valueMap.put("timerEndCursor", timerEndCursor);
    }

    public @NotNull Object syncAt() {
      return syncAt;
    }

    public @NotNull String categoryEndCursor() {
      return categoryEndCursor;
    }

    public @NotNull String pomoEndCursor() {
      return pomoEndCursor;
    }

    public @NotNull String ddayEndCursor() {
      return ddayEndCursor;
    }

    public @NotNull String timerEndCursor() {
      return timerEndCursor;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change what is sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the CustomType.LONG adapter to encode syncAt, unlike the four cursors, which go
          // out as plain strings.
          writer.writeCustom("syncAt", CustomType.LONG, syncAt);
          // Cursors are written in the same order as they appear in valueMap and the document.
          writer.writeString("categoryEndCursor", categoryEndCursor);
          writer.writeString("pomoEndCursor", pomoEndCursor);
          writer.writeString("ddayEndCursor", ddayEndCursor);
          writer.writeString("timerEndCursor", timerEndCursor);
        }
      };
    }
  }
}
