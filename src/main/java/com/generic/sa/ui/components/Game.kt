/*
 * Renders a fixed-height white card with rounded corners. The card shows an image loaded from the
 * given URL, a bold title, a one-line description, and a bottom row with a clock icon, a date and
 * a red label. Only the image source and the outer modifier change per call; the title,
 * description, date and label are fixed strings. Coil loads the image asynchronously, with a 200
 * ms crossfade and rounded corners, using the composition's Android context.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.generic.sa.R
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.TextRed

/**
 * 游戏商品卡片
 */
@Composable
fun GameGoodsGridItem(url:String,modifier: Modifier = Modifier) {
    // Coil's ImageRequest.Builder needs an Android Context, so it is read from the composition
    // here.
    val ctx = LocalContext.current
    // The caller's modifier comes first in the chain, and the card height stays 144 dp whatever
    // the content needs.
    Box(modifier = modifier.fillMaxWidth().height(144.dp)
        .background(WHITE, shape = RS10)
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The corner radius is passed as the plain number 6 (6.dp.value). The transformation
            // applies it in pixels of the decoded bitmap.
            val painter: Painter = rememberAsyncImagePainter(ImageRequest.Builder(ctx)
                .data(url)
                .crossfade(200)
                .transformations(RoundedCornersTransformation(6.dp.value))
                .build())
            // Only the height is fixed, at 59 dp. The width comes from the painter's intrinsic
            // aspect ratio under the default Fit scaling.
            Image(painter = painter,
                contentDescription = "",
                modifier = Modifier.height(59.dp))
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "王者纷争",
                color = C2,
                fontSize = 14.sp,
                fontWeight = FontWeight.W800)
            // A description of any length is cut to a single line that ends in an ellipsis.
            Text(text = "超值号，没时间玩了,不买超后悔,超值号，没时间玩了,后悔去吧...",
                color = C6,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            // fillMaxSize lets the row take the column's remaining height, and Bottom alignment
            // pins its items to the lower edge of the card.
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ){
                Image(painter = painterResource(id = R.mipmap.clock),
                    contentDescription = "",
                    modifier = Modifier.size(10.dp))
                // weight(1f) gives the date all the width left after the icon and the label, so
                // the label sits at the right edge and only the date gets ellipsized.
                Text(text = "2021-08-01",
                    modifier = Modifier.weight(1f),
                    color = C9,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
                Text(text = "免费领号" ,
                    color = TextRed,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold)
            }
        }

    }
}
