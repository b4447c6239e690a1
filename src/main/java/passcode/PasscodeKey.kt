package passcode

// A key of the PIN pad is one passcode digit; this name is the same enum.
typealias PasscodeKey = AccountSettingSubcomponent
