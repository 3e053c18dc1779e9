package io.mpos.taptophone.obfuscated
