#!/usr/bin/env bash
# Starts the app under Robolectric, its host here: the stand-in server (in-process, on 127.0.0.1),
# then ValvoVanApp and the launcher activity, through to Home. Screens: target/screens/*.png.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
