// Stand-in for the pomodoro app's GraphQL server: its data, kept in memory, and the field resolvers
// GraphQLServer wires to schema.graphqls.
package io.torravex.graphqlserver;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Records are maps whose keys are the schema's field names, so graphql-java reads them as they
 * are. Every synced record carries a revision ("rev", a strictly rising millisecond time shared by
 * all kinds); syncAt and the end cursors are revisions.
 */
final class ServerData {
  static final String TOKEN = "token";
  private static final String[] KINDS = {"category", "pomo", "dday", "timer"};
  private static final String[] NAMES = {"Category", "Pomo", "DDay", "Timer"};
  private static final int PAGE_SIZE = 50;

  private final Map<String, Map<String, Object>> usersByEmail = new HashMap<>();
  private final Map<String, Map<String, Object>> usersByToken = new HashMap<>();
  private final Map<String, Map<String, Object>> usersByRefreshToken = new HashMap<>();
  private final List<Map<String, Object>> items = new ArrayList<>();
  private final Map<String, Map<String, Object>> presents = new LinkedHashMap<>();
  private final List<Map<String, Object>> purchases = new ArrayList<>();
  private long rev;

  Object signUpByEmail(DataFetchingEnvironment env) {
    if (usersByEmail.containsKey(env.<String>getArgument("email"))) throw new RuntimeException("AlreadyUser");
    Map<String, Object> user = new HashMap<>();
    user.put("email", env.getArgument("email"));
    user.put("password", env.getArgument("password"));
    user.put("nickname", env.getArgument("nickname"));
    user.put("preference", "");
    user.put("premiumExpired", 0);
    user.put("updatedAt", nowSecond());
    usersByEmail.put((String) user.get("email"), user);
    return auth(user);
  }

  Object signInByEmail(DataFetchingEnvironment env) {
    Map<String, Object> user = usersByEmail.get(env.<String>getArgument("email"));
    if (user == null) throw new RuntimeException("NoUser");
    if (!user.get("password").equals(env.getArgument("password"))) throw new RuntimeException("WrongPassword");
    return auth(user);
  }

  /** Takes a refresh token or, as the app sends when it has none, an access token. */
  Object refreshToken(DataFetchingEnvironment env) {
    String token = env.getArgument("token");
    Map<String, Object> user = usersByRefreshToken.getOrDefault(token, usersByToken.get(token));
    if (user == null) throw new RuntimeException("Access denied");
    return auth(user);
  }

  Object updateName(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    user.put("nickname", env.getArgument("nickname"));
    user.put("updatedAt", nowSecond());
    return true;
  }

  Object updatePassword(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    if (!user.get("password").equals(env.getArgument("currentPassword"))) throw new RuntimeException("WrongPassword");
    user.put("password", env.getArgument("newPassword"));
    return true;
  }

  Object purchase(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    Map<String, Object> purchase = new HashMap<>(env.getArguments());
    purchase.put("user", user);
    purchases.add(purchase);
    user.put("premiumExpired", env.getArgument("premiumExpired"));
    return true;
  }

  /** Answers the fresh code. */
  Object makePresent(DataFetchingEnvironment env) {
    Map<String, Object> present = new HashMap<>();
    present.put("code", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
    present.put("app", env.getArgument("app"));
    present.put("owner", me(env));
    present.put("isUse", false);
    presents.put((String) present.get("code"), present);
    return present.get("code");
  }

  Object checkMyPresents(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    return presents.values().stream()
        .filter(p -> p.get("owner") == user && p.get("app").equals(env.getArgument("appType")))
        .collect(Collectors.toList());
  }

  /** The messages are the ones PremiumPresenter tells apart. */
  Object usePresent(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    Map<String, Object> present = presents.get(env.<String>getArgument("code"));
    if (present == null) throw new RuntimeException("없는 코드입니다");
    if (present.get("owner") == user) throw new RuntimeException("본인의 코드입니다");
    if ((Boolean) present.get("isUse")) throw new RuntimeException("이미 사용한 코드입니다");
    present.put("isUse", true);
    present.put("usedBy", user);
    return true;
  }

  /**
   * Posted records get a new server id and answer {localId, serverId}; patched ones are updated by
   * id and answer {localId}; patch.user updates the user. Posts go first, categories before pomos,
   * so a pomo may name its category by categoryLocalId when the category has no server id yet.
   */
  @SuppressWarnings("unchecked")
  Object pomodoroSyncServer(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    Map<String, Object> input = env.getArgument("input");
    Map<String, Object> post = (Map<String, Object>) input.get("post");
    Map<String, Object> patch = (Map<String, Object>) input.get("patch");
    Map<String, Object> answer = new HashMap<>();
    for (int k = 0; k < KINDS.length; k++) {
      String kind = KINDS[k];
      List<Map<String, Object>> posted = new ArrayList<>();
      for (Map<String, Object> in : post == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) post.get(kind)) {
        Map<String, Object> item = new HashMap<>();
        item.put("kind", kind);
        item.put("owner", user);
        item.put("id", UUID.randomUUID().toString());
        item.put("updatedAt", nowSecond());
        write(item, in);
        items.add(item);
        Map<String, Object> result = new HashMap<>();
        result.put("localId", in.get("localId"));
        result.put("serverId", item.get("id"));
        posted.add(result);
      }
      answer.put("post" + NAMES[k], posted);
    }
    for (int k = 0; k < KINDS.length; k++) {
      String kind = KINDS[k];
      List<Map<String, Object>> patched = new ArrayList<>();
      for (Map<String, Object> in : patch == null ? List.<Map<String, Object>>of() : (List<Map<String, Object>>) patch.get(kind)) {
        items.stream().filter(i -> i.get("owner") == user && i.get("kind").equals(kind) && i.get("id").equals(in.get("id")))
            .findFirst().ifPresent(item -> write(item, in));
        patched.add(in);
      }
      answer.put("patch" + NAMES[k], patched);
    }
    Map<String, Object> patchUser = patch == null ? null : (Map<String, Object>) patch.get("user");
    if (patchUser != null) {
      patchUser.forEach((key, value) -> {
        if (value != null && (key.equals("nickname") || key.equals("preference") || key.equals("updatedAt"))) user.put(key, value);
      });
    }
    return answer;
  }

  /**
   * The user's records changed after max(syncAt, the non-empty cursors), in revision order, PAGE_SIZE
   * at a time over the four kinds together; every kind answers the same endCursor, null on the last
   * page, so the app's empty cursor for a finished kind never restarts it.
   */
  Object pomodoroSyncLocal(DataFetchingEnvironment env) {
    Map<String, Object> user = me(env);
    long from = env.<Long>getArgument("syncAt");
    for (String kind : KINDS) {
      String cursor = env.getArgument(kind + "EndCursor");
      if (!cursor.isEmpty()) from = Math.max(from, Long.parseLong(cursor));
    }
    long after = from;
    List<Map<String, Object>> changed = items.stream()
        .filter(i -> i.get("owner") == user && (Long) i.get("rev") > after)
        .sorted(Comparator.comparing(i -> (Long) i.get("rev")))
        .collect(Collectors.toList());
    List<Map<String, Object>> page = changed.subList(0, Math.min(PAGE_SIZE, changed.size()));
    String endCursor = changed.size() > PAGE_SIZE ? String.valueOf(page.get(PAGE_SIZE - 1).get("rev")) : null;
    Map<String, Object> answer = new HashMap<>();
    answer.put("user", user);
    for (String kind : KINDS) {
      Map<String, Object> connection = new HashMap<>();
      connection.put("nodes", page.stream().filter(i -> i.get("kind").equals(kind)).collect(Collectors.toList()));
      connection.put("endCursor", endCursor);
      answer.put(kind, connection);
    }
    answer.put("syncAt", rev);
    return answer;
  }

  /** Copies the input's set fields onto the record and gives it the next revision. */
  private void write(Map<String, Object> item, Map<String, Object> in) {
    in.forEach((key, value) -> {
      if (value != null && !key.equals("id")) item.put(key, value);
    });
    Object categoryId = item.get("categoryId");
    if (item.get("kind").equals("pomo") && (categoryId == null || categoryId.equals("")) && item.get("categoryLocalId") != null) {
      items.stream().filter(i -> i.get("owner") == item.get("owner") && i.get("kind").equals("category")
              && item.get("categoryLocalId").equals(i.get("localId")))
          .findFirst().ifPresent(category -> item.put("categoryId", category.get("id")));
    }
    rev = Math.max(rev + 1, System.currentTimeMillis());
    item.put("rev", rev);
  }

  private Map<String, Object> auth(Map<String, Object> user) {
    Map<String, Object> auth = new HashMap<>();
    auth.put("token", UUID.randomUUID().toString());
    auth.put("refreshToken", UUID.randomUUID().toString());
    auth.put("user", user);
    usersByToken.put((String) auth.get("token"), user);
    usersByRefreshToken.put((String) auth.get("refreshToken"), user);
    return auth;
  }

  private Map<String, Object> me(DataFetchingEnvironment env) {
    Map<String, Object> user = usersByToken.get(env.getGraphQlContext().<String>get(TOKEN));
    if (user == null) throw new RuntimeException("Access denied");
    return user;
  }

  private static long nowSecond() {
    return System.currentTimeMillis() / 1000;
  }
}
