package text

// Text of a TextModel: a String, or a notification2.LocalizedText resolved when drawn.
typealias TextGenerator = Any
