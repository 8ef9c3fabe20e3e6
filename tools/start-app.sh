#!/bin/sh
# Starts the app in its host: the chat server, then Robolectric running com.ixsaren.AppStart (src/test/java), which starts
# the backend stand-in, the application and its launcher, prints the launcher's texts and writes target/screens/launcher.png.
# Run from the project's root after the build (mvn -B -ntp test-compile, or the README's test command).
set -e
cd "$(dirname "$0")/.."
sh stubs/backend/start-chat.sh
mvn -B -ntp -q surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false | sed 's/\x1b\[[0-9;]*m//g' | grep -E '^Launcher (texts|screen):'
