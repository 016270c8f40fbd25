#!/usr/bin/env bash
# Developer helper: compiles (and optionally tests) in a build folder of one's own, so that several
# people can build the same checkout at once.  Usage: build/dev-compile.sh NAME [maven goals/args...]
name=${1:?name}; shift
cd "$(dirname "$0")/.." && exec mvn -B -o -q -DbuildDir="$PWD/target-$name" "${@:-compile}"
