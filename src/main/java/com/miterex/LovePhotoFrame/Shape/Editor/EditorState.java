package com.miterex.LovePhotoFrame.Shape.Editor;

/**
 * The type of the shape screen's editor field; nothing reads any state from it.
 */
public class EditorState {
}
