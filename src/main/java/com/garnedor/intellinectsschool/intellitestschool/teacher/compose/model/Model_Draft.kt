package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.saveCircularDraft, saveCircularDraftwithAttachment, saveHomeworkDraft, saveHomeworkDraftwithAttachment, saveMessageDraft, saveMessageDraftIndividual, saveMessageDraftwithAttachment, saveMessageDraftwithAttachmentIndividual; no caller reads its fields. */
class Model_Draft
