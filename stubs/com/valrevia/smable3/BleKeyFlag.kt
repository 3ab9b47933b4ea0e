/* Stand-in for the second watch SDK's command flags (com.valrevia.smable3), which no registry serves. */
package com.valrevia.smable3

enum class BleKeyFlag { UPDATE, READ, READ_CONTINUE, DELETE }
