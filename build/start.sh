#!/usr/bin/env bash
# Starts the app as its host would: builds it, starts the GraphQL stand-in on a loopback port, launches
# SplashLayout under Robolectric, follows it to MainActivity, prints what the main screen shows and writes a
# picture of it (app/target/main-screen.png unless a path is given).
set -euo pipefail
cd "$(dirname "$0")/.."
png=$(realpath -m "${1:-app/target/main-screen.png}")
mvn -B -q install -DskipTests
mvn -B -q -pl app surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.png="$png"
