/*
 * Compose text-input widgets that read their text from caller-owned state. EditField,
 * EditOutlineField and Input wrap the system text fields. DrawEdit opens its own input-method
 * session when it gains focus and hands each edit to EditCommandHandler. NumberEditButton and
 * NumberSoftKeyBoard work without the system keyboard: the first draws a fake field with an
 * animated cursor, and the second is a digit pad that writes into a MutableState<String>. Except
 * for NumberSoftKeyBoard, the text changes only when the caller's callback writes the new value
 * back.
 */
package com.generic.sa.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C9

/**
 * Shows txt.value but never assigns it, so onValueChange must write the new string back into txt
 * or the field will not change. Edits longer than maxLength are dropped whole, not cut down to
 * fit.
 */
@Composable
fun EditField(
    txt: MutableState<String>,
    modifier: Modifier = Modifier,
    hintStr: String = "请输入",
    hintColor: Color = C9,
    c: Color = C2,
    w: FontWeight = FontWeight.Normal,
    s: Int = 12,
    type: KeyboardType = KeyboardType.Text,
    action: ImeAction = ImeAction.Done,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    maxLine: Int = 1,
    onValueChange: (String) -> Unit,
    maxLength: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Remembered for each call site and used only by decorationBox to choose between the hint and
    // the real text area.
    val isFocus = remember { mutableStateOf(false) }

    BasicTextField(
        value = txt.value,
        onValueChange = {
            if (it.length <= maxLength) {
                // The check covers the whole new string, not single keystrokes. With maxLength 4
                // and "123", pasting "45" gives "12345", which is rejected, so the callback is not
                // called and the field keeps "123".
                onValueChange(it)
            }
        },
        modifier = modifier
            .onFocusChanged { foc ->
                if (foc.isFocused) {
                    // Setting this on focus swaps the hint for innerTextField, so the cursor
                    // appears even while the text is still empty.
                    isFocus.value = true
                } else {
                    isFocus.value = false
                }
            },
        textStyle = TextStyle(
            color = c,
            fontSize = s.sp,
            fontWeight = w,
            textAlign = TextAlign.Start,
            textDirection = TextDirection.Ltr
        ),
        keyboardOptions = KeyboardOptions(keyboardType = type, imeAction = action),
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLine,
        visualTransformation = if (isPassword) PasswordVisualTransformation('*') else visualTransformation,
        decorationBox = { innerTextField ->/*TextFiled 里面定义的内容区域,可自定义样式*/
            if (!isFocus.value && txt.value.isEmpty()) {
                // The hint shows only when the field is unfocused and the text is empty. Unfocused
                // text such as "abc" still goes through innerTextField, and innerTextField is not
                // composed while the hint is shown.
                VCenterText(
                    text = hintStr,
                    color = hintColor,
                    fontSize = s,
                )
            } else {
                // The outer Box fills the decoration area, and the inner Box wraps the text and
                // pins it to CenterStart. This centres the text vertically and keeps it on the
                // left.
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(alignment = Alignment.CenterStart)
                    ) {
                        innerTextField()
                    }
                }
            }
        }
    )
}

/**
 * Takes the same parameters as EditField except maxLength, and passes every edit on unfiltered.
 * The caller must still write the value back into txt. The text is centred and the outline has
 * square corners.
 */
@Composable
fun EditOutlineField(
    txt: MutableState<String>,
    modifier: Modifier = Modifier,
    hintStr: String = "请输入",
    hintColor: Color = C9,
    c: Color = C2,
    w: FontWeight = FontWeight.Normal,
    s: Int = 12,
    type: KeyboardType = KeyboardType.Text,
    action: ImeAction = ImeAction.Done,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    maxLine: Int = 1,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // A single-line field always gets maxLines 1 whatever maxLine says, and isPassword replaces
    // any given visualTransformation with '*' masking.
    OutlinedTextField(
        value = txt.value,
        onValueChange = {
            onValueChange(it)
        },
        modifier = modifier,
        textStyle = TextStyle(
            color = c,
            fontSize = s.sp,
            fontWeight = w,
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Ltr
        ),
        placeholder = {
            CenterText(
                text = hintStr,
                color = hintColor,
                fontSize = s,
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = type, imeAction = action),
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLine,
        visualTransformation = if (isPassword) PasswordVisualTransformation('*') else visualTransformation,
        shape = RectangleShape,
    )
}

/**
 * 自绘软键盘 编辑框.
 * @param modifier
 * @param c 字体颜色?
 * @param placeHolder 默认提示语
 * @param pC 默认提示颜色
 * @param w 字体粗体?
 */
@Composable
fun DrawEdit(
    text: MutableState<String>,
    modifier: Modifier = Modifier,
    c: Color = C2,
    s: Int = 12,
    w: FontWeight = FontWeight.Normal,
    placeHolder: String = "",
    pC: Color = C9,
    maxLength: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    maxLine: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit,
    type: KeyboardType = KeyboardType.Text,
    action: ImeAction = ImeAction.Done,
) {
    // May be null. Then the ?. call skips startInput and session stays null, so gaining focus
    // brings up no input session.
    val inputService = LocalTextInputService.current
    // The FocusRequester is remembered inside state, so the requester attached to the Box stays
    // the same one the tap handler receives across recompositions.
    val focus = remember { mutableStateOf(FocusRequester()) }
    val isFocused = remember { mutableStateOf(false) }
    // Passed to both EditCommandHandler and EditTapHandler. The body of this function never reads
    // it.
    val isShowKeyboard = remember { mutableStateOf(false) }
    // Holds the current input session so that the blur branch can dispose of it.
    val session = remember { mutableStateOf<TextInputSession?>(null) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focus.value)
            .onFocusChanged { foc ->
                if (foc.isFocused) {
                    // Each time focus is gained, a new session starts from an empty
                    // TextFieldValue, so the input method does not see the text already in
                    // text.value. Edit commands go to EditCommandHandler along with text and
                    // onValueChange.
                    isFocused.value = true
                    session.value = inputService?.startInput(
                        value = TextFieldValue(""),
                        imeOptions = ImeOptions.Default.copy(
                            keyboardType = type,
                            imeAction = action,
                        ),
                        onEditCommand = EditCommandHandler(text, onValueChange, isShowKeyboard),
                        onImeActionPerformed = HideKeyboardOnDone(inputService),
                    )
                } else if (isFocused.value) {
                    // The else-if guard means dispose runs only on a real change from focused to
                    // unfocused. Unfocused callbacks that come while isFocused is already false do
                    // nothing. session.value keeps the disposed session until the next focus gain
                    // replaces it.
                    isFocused.value = false
                    session.value?.dispose()
                }
            }
            .focusTarget()
            .pointerInput("key") { //key 可以是 key 也可以是任意值
                // The key is a constant, so the tap detector starts once and is never restarted by
                // recomposition. The handler is built once from the remembered states, and those
                // states stay the same objects.
                detectTapGestures(
                    onTap = EditTapHandler(inputService, focus, isFocused, isShowKeyboard),
                )
            }
    ) {
        // Unfocused, the placeholder shows even when there is text. For example, text "42" without
        // focus shows placeHolder, not "42".
        if (isFocused.value) {
            VCenterText(
                text = text.value,
                color = c,
                fontSize = s,
            )
        } else {
            VCenterText(
                text = placeHolder,
                color = pC,
                fontSize = s,
            )
        }
    }
}

/**
 * Clicking sets isEdit to true, and nothing in this function sets it back to false, so the caller
 * owns ending edit mode. The text comes only from txt.
 */
@Composable
fun NumberEditButton(
    isEdit: MutableState<Boolean>, modifier: Modifier, ph: String, txt: MutableState<String>
) {
    // progress and progress2 share one spec. While isEdit is true each swings 0→100→0, a second
    // per leg, and never stops. progress sets the width of the bottom line, and progress2 drives
    // the cursor blink.
    val progress = animateIntAsState(targetValue = if (isEdit.value) 100 else 0,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse // 设置为 Reverse 以来回动画
        )
    )
    val progress2 = animateIntAsState(targetValue = if (isEdit.value) 100 else 0,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse // 设置为 Reverse 以来回动画
        )
    )
    Box(
        modifier = modifier.clickable {
            isEdit.value = true
        }
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (txt.value.isEmpty()) {
                // 没有数据时光标闪烁，且光标出现在编辑框中间
                if (isEdit.value) {
                    // Showing the bar only while progress2 is above 50 makes it visible for about
                    // half of each leg, which reads as a blink. With no text, the cursor comes
                    // before the placeholder.
                    if (progress2.value > 50) {
                        VLineSize(
                            width = 2, color = C2, height = 20, modifier = Modifier.align(Alignment.CenterVertically)
                        )
                        Space(2)
                    }
                    VCenterText(
                        text = ph,
                        color = C9,
                    )
                } else {
                    VCenterText(
                        text = ph,
                        color = C9,
                    )
                }

            } else {// 有数据时，光标出现
                if (isEdit.value) {
                    VCenterStartText(
                        text = txt.value,
                        color = C2,
                        fontSize = 16,
                    )
                    Space(2)
                    // With text, the same blink test puts the cursor after the text, separated
                    // from it by Space(2).
                    if (progress2.value > 50) {
                        VLineSize(
                            width = 2, color = C2, height = 20, modifier = Modifier.align(Alignment.CenterVertically)
                        )
                    }
                } else {
                    VCenterStartText(
                        text = txt.value,
                        color = C2,
                        fontSize = 16,
                    )
                }
            }
        }

        // 画个竖线模拟光标
        if (isEdit.value) {
            // The width follows progress, so the bottom line keeps growing and shrinking between 0
            // and 100 while editing. It is not drawn at all when isEdit is false.
            VLineSize(
                width = progress.value,
                color = C2,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .align(Alignment.BottomStart)
            )
        }
    }
}

/**
 *
 * @param modifier Modifier
 * @param txt MutableState<String>
 * @param ph String
 * @param maxLength Int
 * @param onValueChanged Function2<String, Boolean, Unit> 2个参数：文字内容，是否点击了完成
 */
@Composable
fun NumberSoftKeyBoard(
    modifier: Modifier,
    txt: MutableState<String>,
    ph: String = "",
    maxLength: Int = Int.MAX_VALUE,
    onValueChanged: (String, Boolean) -> Unit,
) {
    // Unlike the other fields, this pad writes txt itself and then reports through onValueChanged.
    // The second argument is false for every edit and true only from the finish button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.LightGray, RoundedCornerShape(size = 10.dp)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 显示输入的内容的占位符和其他信息
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp)
                .height(50.dp),
        ) {
            // The header joins ph, " - [", the current text and "]". For example, ph "Qty" with
            // text "12" shows "Qty - [12]".
            Text(
                text = ph + " - [" + txt.value + "]",
                modifier = Modifier.align(Alignment.CenterStart),
                color = Color.Black,
                fontSize = 16.sp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each loop pass has its own i, so each button's action lambda appends its own digit.
            // This row makes the digits 0 to 4.
            for (i in 0..4) {
                RoundedCornerButtonSolid(
                    width = 60,
                    height = 36,
                    radius = 6,
                    color = Color.White,
                    text = i.toString(),
                    fontSize = 16,
                    fontColor = Color.Black,
                    fontWeight = FontWeight.ExtraBold,
                    action = {
                        if (txt.value.length < maxLength) {
                            // The length is checked before appending. With maxLength 3 and "12",
                            // tapping 7 gives "127", and later taps neither change the text nor
                            // call the callback.
                            txt.value += i.toString()
                            onValueChanged(txt.value, false)
                        }
                    }
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The second row adds 5 to i, so its buttons are 5 to 9.
            for (i in 0..4) {
                RoundedCornerButtonSolid(
                    width = 60,
                    height = 36,
                    radius = 6,
                    color = Color.White,
                    text = (i + 5).toString(),
                    fontSize = 16,
                    fontColor = Color.Black,
                    fontWeight = FontWeight.ExtraBold,
                    action = {
                        if (txt.value.length < maxLength) {
                            txt.value += (i + 5).toString()
                            onValueChanged(txt.value, false)
                        }

                    }
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // dropLast(1) on an empty string returns "", so pressing delete with no text still
            // calls onValueChanged with the empty value.
            RoundedCornerButtonSolid(
                width = 80,
                height = 36,
                radius = 6,
                color = Color.White,
                text = "删除",
                fontSize = 14,
                fontColor = Color.DarkGray,
                fontWeight = FontWeight.Normal,
                action = {
                    txt.value = txt.value.dropLast(1)
                    onValueChanged(txt.value, false)
                }
            )

            // Sets txt to the empty string and reports it as an ordinary edit with false.
            RoundedCornerButtonSolid(
                width = 80,
                height = 36,
                radius = 6,
                color = Color.White,
                text = "清空",
                fontSize = 14,
                fontColor = Color.DarkGray,
                fontWeight = FontWeight.Normal,
                action = {
                    txt.value = ""
                    onValueChanged(txt.value, false)
                }
            )
            // Leaves the text unchanged and is the only path that passes true to onValueChanged.
            RoundedCornerButtonSolid(
                width = 80,
                height = 36,
                radius = 6,
                color = Color.White,
                text = "完成",
                fontSize = 14,
                fontColor = Color.DarkGray,
                fontWeight = FontWeight.Normal,
                action = {
                    onValueChanged(txt.value, true)
                }
            )
        }
    }
}

/*
说明
keyboardType 可以选择不同的布局时它自带的.
visualTransformation 过滤输入内容，比如 PasswordVisualTransformation 遮罩
*/
@Composable
fun Input(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: String,
    placeholderStyle: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Start,
    contentAlignment: Alignment = Alignment.CenterStart,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    cursorColor: Color = Color.Black,
    isFocus: Boolean = false,
) {
    // The caller owns value and must feed each change from onValueChange back in. The requester is
    // remembered so the LaunchedEffect below targets the same node each time.
    val focus = remember { FocusRequester() }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(focus),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(textAlign = textAlign),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier,
                contentAlignment = contentAlignment,
            ) {
                // The placeholder is drawn in the same Box, under innerTextField rather than
                // instead of it. The cursor therefore stays visible over the placeholder while the
                // field is focused and empty.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        style = placeholderStyle.copy(textAlign = textAlign),
                    )
                }
                innerTextField()
            }
        },
    )
    // Runs after composition, so the focusRequester modifier is already attached when requestFocus
    // is called. It reruns only when isFocus changes, and a change to false does not clear focus.
    LaunchedEffect(isFocus) { if (isFocus) focus.requestFocus() }
}
