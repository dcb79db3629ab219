#!/usr/bin/env bash
# Starts the stub server (stand-in for the app's API servers): HTTPS on 127.0.0.1:443, HTTP on 127.0.0.1:80.
#   stubs/server/start.sh               foreground; prints "stub server ready" once listening
#   stubs/server/start.sh --background  returns once ready; log in target/server.log, pid in target/server.pid
#   stubs/server/start.sh --stop        stops the one started with --background
# First start makes target/stub-key.p12 (self-signed, CN=localhost) and target/stub-trust.p12 (password changeit).
set -euo pipefail
cd "$(dirname "$0")"
if [ "${1:-}" = "--stop" ]; then
  [ -f target/server.pid ] && kill "$(cat target/server.pid)" 2>/dev/null && echo "stub server stopped"
  rm -f target/server.pid target/ready; exit 0
fi
mkdir -p target
if [ ! -f target/stub-trust.p12 ]; then
  rm -f target/stub-key.p12 target/stub.crt
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore target/stub-key.p12 \
    -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore target/stub-key.p12 -storepass changeit -file target/stub.crt >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file target/stub.crt -storetype PKCS12 \
    -keystore target/stub-trust.p12 -storepass changeit >/dev/null 2>&1
fi
# Compile once; again only when a source or the pom is newer than the last build.
if [ ! -f target/cp.txt ] || [ -n "$(find src pom.xml -newer target/cp.txt -type f | head -1)" ]; then
  MVN="mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt"
  $MVN -o > target/build.log 2>&1 || $MVN > target/build.log 2>&1 || { cat target/build.log >&2; exit 1; }
fi
rm -f target/ready
RUN=(java -Djava.awt.headless=true -Dstub.dir="$PWD" -cp "target/classes:$(cat target/cp.txt)" stub.StubServer)
if [ "${1:-}" = "--background" ]; then
  nohup "${RUN[@]}" > target/server.log 2>&1 &
  echo $! > target/server.pid
  for _ in $(seq 1 100); do
    [ -f target/ready ] && { echo "stub server ready (pid $(cat target/server.pid), log stubs/server/target/server.log)"; exit 0; }
    kill -0 "$(cat target/server.pid)" 2>/dev/null || break
    sleep 0.2
  done
  echo "stub server failed to start:" >&2; cat target/server.log >&2; exit 1
fi
exec "${RUN[@]}"
