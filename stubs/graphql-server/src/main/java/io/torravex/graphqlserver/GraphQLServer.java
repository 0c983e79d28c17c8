// Stand-in for the pomodoro app's GraphQL server (and its sign-in service): serves schema.graphqls over
// HTTP POST on a loopback port, answering from the in-memory ServerData.
package io.torravex.graphqlserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.IntValue;
import graphql.schema.Coercing;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Apollo 2 posts {"operationName", "variables", "query"}; the answer is {"data": …} with
 * {"errors": [{"message": …}]} when a field failed. The bearer token of the Authorization header
 * names the user. Requests are handled one at a time on the server's own thread.
 */
public final class GraphQLServer {
  private static final Gson GSON = new GsonBuilder().serializeNulls()
      .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
      // Any List, element by element: gson 2.8.9 cannot reflect into the JDK's immutable lists on Java 17.
      .registerTypeHierarchyAdapter(List.class, (JsonSerializer<List<?>>) (list, type, context) -> {
        JsonArray array = new JsonArray();
        list.forEach(item -> array.add(context.serialize(item)));
        return array;
      })
      .create();

  private final HttpServer http;
  private final GraphQL graphQL;

  private GraphQLServer(HttpServer http, GraphQL graphQL) {
    this.http = http;
    this.graphQL = graphQL;
  }

  /** Starts a server with empty data on 127.0.0.1; port 0 takes any free port. */
  public static GraphQLServer start(int port) throws IOException {
    ServerData data = new ServerData();
    String sdl;
    try (InputStream in = GraphQLServer.class.getResourceAsStream("schema.graphqls")) {
      sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
        .scalar(GraphQLScalarType.newScalar().name("Long").coercing(new LongCoercing()).build())
        .type("Query", t -> t.dataFetcher("checkMyPresents", data::checkMyPresents))
        .type("Mutation", t -> t
            .dataFetcher("signUpByEmail", data::signUpByEmail)
            .dataFetcher("signInByEmail", data::signInByEmail)
            .dataFetcher("refreshToken", data::refreshToken)
            .dataFetcher("updateName", data::updateName)
            .dataFetcher("updatePassword", data::updatePassword)
            .dataFetcher("purchase", data::purchase)
            .dataFetcher("makePresent", data::makePresent)
            .dataFetcher("usePresent", data::usePresent)
            .dataFetcher("pomodoroSyncServer", data::pomodoroSyncServer)
            .dataFetcher("pomodoroSyncLocal", data::pomodoroSyncLocal))
        .build();
    GraphQL graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring))
        // The app compares error messages as they are ("NoUser", "WrongPassword", …): no prefix.
        .defaultDataFetcherExceptionHandler(p -> CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult
            .newResult(GraphqlErrorBuilder.newError().message(p.getException().getMessage()).path(p.getPath()).build())
            .build()))
        .build();
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    GraphQLServer server = new GraphQLServer(http, graphQL);
    http.createContext("/", server::handle);
    http.start();
    return server;
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/graphql";
  }

  public void stop() {
    http.stop(0);
  }

  @SuppressWarnings("unchecked")
  private void handle(HttpExchange exchange) throws IOException {
    Map<String, Object> body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
    Map<String, Object> variables = (Map<String, Object>) body.get("variables");
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    Map<String, Object> answer = graphQL.execute(ExecutionInput.newExecutionInput((String) body.get("query"))
        .operationName((String) body.get("operationName"))
        .variables(variables != null ? variables : Map.of())
        .graphQLContext(Map.of(ServerData.TOKEN, auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "")))
        .toSpecification();
    byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, out.length);
    exchange.getResponseBody().write(out);
    exchange.close();
  }

  /** The custom scalar Long: a JSON number. */
  @SuppressWarnings("deprecation")
  private static final class LongCoercing implements Coercing<Long, Long> {
    @Override
    public Long serialize(Object value) {
      return ((Number) value).longValue();
    }

    @Override
    public Long parseValue(Object input) {
      return ((Number) input).longValue();
    }

    @Override
    public Long parseLiteral(Object input) {
      return ((IntValue) input).getValue().longValue();
    }
  }

  /** Takes the port (0 or none: any free port) and prints the URL to give the app. */
  public static void main(String[] args) throws IOException {
    System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
  }
}
