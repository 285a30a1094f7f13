#!/bin/bash
# The start command (stand-in for the device, see standin/device/Device.java): builds the app and the
# stand-ins with Maven, then runs the device on the test classpath, reading commands from standard input.
# Maven's own process reads standard input, so the device runs in a JVM of its own.
# `start.sh server PORT` runs the server stand-in alone on that loopback port instead.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
REPO=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout </dev/null | sed "s/\x1b\[[0-9;]*m//g")
if [ "${1:-}" = "server" ]; then
  exec java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" standin.server.StandInServer "${2:-8080}"
fi
exec java --add-opens java.base/java.io=ALL-UNNAMED \
  -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$REPO/org/robolectric/android-all/15-robolectric-14663667-2" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" standin.device.Device
