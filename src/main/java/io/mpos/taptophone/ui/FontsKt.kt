/*
 * Declares a font family with one face, the bundled regular Atkinson Hyperlegible font at normal
 * weight and upright style.
 */
@file:JvmName("FontsKt")

package io.mpos.taptophone.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import io.mpos.taptophone.R

val hyperlegible = FontFamily(Font(R.font.atkinson_hyperlegible_regular, FontWeight.Normal, FontStyle.Normal))
