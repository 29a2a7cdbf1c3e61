/*
 * Supplies the text styles for the FAQ screens. Each one reads its color, dimension and font from
 * app resources, so it can only be called inside a composition. The size reuses the dimension's
 * numeric value as sp, so a dimension of 18 dp becomes 18 sp.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import app.resources4.R

/**
 * Shares color and size with descriptionTextStyle and differs only in the semibold font.
 */
@Composable
fun titleTextStyle() = TextStyle(
    color = colorResource(R.color.headerTwoTextColor),
    fontSize = dimensionResource(R.dimen.textSize_18).value.sp,
    fontFamily = FontFamily(Font(R.font.dmsans_semibold))
)

@Composable
fun faqFlowSearchTextStyle() = TextStyle(
    color = colorResource(R.color.transactionSearchPaceHolderColor),
    fontSize = dimensionResource(R.dimen.textSize_16).value.sp,
    fontFamily = FontFamily(Font(R.font.dmsans_medium))
)

@Composable
fun descriptionTextStyle() = TextStyle(
    color = colorResource(R.color.headerTwoTextColor),
    fontSize = dimensionResource(R.dimen.textSize_18).value.sp,
    fontFamily = FontFamily(Font(R.font.dmsans_regular))
)

/**
 * Uses the same color as subTitleTextStyle but a larger dimension and a heavier font.
 */
@Composable
fun headerTextStyle() = TextStyle(
    color = colorResource(R.color.headerOneTextColor),
    fontSize = dimensionResource(R.dimen.textSize_20).value.sp,
    fontFamily = FontFamily(Font(R.font.dmsans_semibold))
)

@Composable
fun subTitleTextStyle() = TextStyle(
    color = colorResource(R.color.headerOneTextColor),
    fontSize = dimensionResource(R.dimen.textSize_14).value.sp,
    fontFamily = FontFamily(Font(R.font.dmsans_regular))
)
