package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model;

/** One class group of ClassGroupResponse; its fields come with the attendance screen that caches it. */
public class ClassGroupList {
}
