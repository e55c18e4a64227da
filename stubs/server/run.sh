#!/bin/bash
# Starts the stand-in backend (stubs/server/src/.../StandInServer.java) on 127.0.0.1:${1:-8080}.
# It runs from source with the JDK's single-file launcher; Gson and adhan come from the local Maven
# repository (the app's own dependencies, resolved by any build of the project).
cd "$(dirname "$0")/../.." || exit 1
M2="${M2_REPO:-$HOME/.m2/repository}"
CP="$M2/com/google/code/gson/gson/2.9.0/gson-2.9.0.jar:$M2/com/batoulapps/adhan/adhan/1.2.1/adhan-1.2.1.jar"
exec java -cp "$CP" stubs/server/src/id/valvovan/stubs/server/StandInServer.java "${1:-8080}"
