package com.ralsario.antivirus

/**
 * Top-level, so any file in this package reads these unqualified.
 */
val CLIENT_ID = "YOUR_CLIENT_ID"
val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
