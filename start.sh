#!/bin/sh
# The start command (README, "Start command"): [BACKEND_IP=127.0.0.x] ./start.sh STEPS_FILE [DATA_FILE]
# Starts the stand-in backend with DATA_FILE (default stubs/backend/data.json), runs the app under
# Robolectric from its launcher activity and follows the user steps in STEPS_FILE.
[ -n "$1" ] || { echo "usage: $0 STEPS_FILE [DATA_FILE]" >&2; exit 2; }
steps=$(realpath "$1") || exit 2
data=$(realpath "${2:-$(dirname "$0")/stubs/backend/data.json}") || exit 2
cd "$(dirname "$0")" || exit 2
exec mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" -Dbackend.data="$data" \
    -Dbackend.ip="${BACKEND_IP:-127.0.0.1}"
