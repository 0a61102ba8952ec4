#!/usr/bin/env bash
# Runs a command beside a throwaway PostgreSQL (with pgcrypto) on localhost: installs Debian's
# postgresql where it is missing, starts it as user postgres in a temporary folder on a free port,
# loads src/main/resources/schema.sql, hands the JDBC URL on in IXSANIX_DB_URL, and stops it after.
set -eu
cd "$(dirname "$0")"
bin=$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | tail -n 1)
if [ -z "$bin" ]; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
	bin=$(ls -d /usr/lib/postgresql/*/bin | tail -n 1)
fi
as_postgres() { if [ "$(id -u)" = 0 ]; then (cd / && runuser -u postgres -- "$@"); else "$@"; fi; }
dir=$(mktemp -d)
[ "$(id -u)" != 0 ] || chown postgres "$dir"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
as_postgres "$bin/initdb" -D "$dir/data" -U postgres --auth=trust >/dev/null
trap 'as_postgres "$bin/pg_ctl" -D "$dir/data" -m fast stop >/dev/null; rm -rf "$dir"' EXIT
as_postgres "$bin/pg_ctl" -D "$dir/data" -l "$dir/log" -w -o "-p $port -k $dir -c listen_addresses=localhost" start >/dev/null
"$bin/psql" -q -h localhost -p "$port" -U postgres -v ON_ERROR_STOP=1 -f src/main/resources/schema.sql postgres
export IXSANIX_DB_URL="jdbc:postgresql://localhost:$port/postgres?user=postgres"
"$@"
