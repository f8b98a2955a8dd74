package event

/**
 * Posted when the first page of fans has loaded.
 */
class DAppRepository
